/*
 * Shows the splash layout, slides the site text in from the left, and after four seconds closes
 * itself, starts Asli and shows a long toast.
 */
package com.cynovia.darohayeiran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

public class Splash extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_splash);
		
		Animation in = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.fade_in);
		Animation sin = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);
		
		in.setDuration(500);
		sin.setDuration(500);
		
		in.setStartOffset(500);
		// The slide waits 1000 ms and runs 500 ms, so it ends at 1.5 s, well before the 4000 ms
		// switch.
		sin.setStartOffset(1000);
		
		TextView txt_site = (TextView) findViewById(R.id.splash_site);
		txt_site.startAnimation(sin);
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				// Finishing first keeps the splash off the back stack; the lines after it still
				// run.
				finish();
				Intent i = new Intent(getBaseContext(), Asli.class);
				startActivity(i);
				Toast.makeText(getApplicationContext(), "لطفا برای استفاده بهتر از برنامه حتما به اینترنت متصل باشید", Toast.LENGTH_LONG).show();
			}
		}, 4000);
	}
}
