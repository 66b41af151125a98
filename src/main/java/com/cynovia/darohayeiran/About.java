package com.cynovia.darohayeiran;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		ImageView img_abt = (ImageView)findViewById(R.id.abt_about);
		
		// Tapping the image opens the url with ACTION_VIEW. If parsing or starting throws, the
		// same intent is retried with a one-space uri, and if that fails too the tap does nothing.
		img_abt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String url = "";
				Intent shour = new Intent(Intent.ACTION_VIEW);
				try {
					shour.setData(Uri.parse(url));
					
					startActivity(shour);
				} catch (Exception e) {
					shour.setData(Uri.parse(" "));
					try {
						startActivity(shour);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		});
	}



}
