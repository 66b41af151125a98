/*
 * A hub screen of four image buttons. Tapping one starts Search, MainActivity, Setting or About.
 * It holds no other logic.
 */
package com.cynovia.darohayeiran;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

import java.util.List;

public class Asli extends Activity {
	DBAdapter db;
	List<Daro> daroha;
	boolean isAll;
	private ImageView img1;
	private ImageView img2;
	private ImageView img4;
	private ImageView img5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asli);

		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);

		img5 = (ImageView) findViewById(R.id.img5);
		img4 = (ImageView) findViewById(R.id.img4);

		// Each tap starts a new screen on top of this one without finishing it, so pressing Back
		// from that screen returns here.
		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent bsearch = new Intent(Asli.this, Search.class);
				startActivity(bsearch);
			}
		});
		img2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent bmain = new Intent(Asli.this, MainActivity.class);
				startActivity(bmain);
			}
		});
		img5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent bsetting = new Intent(Asli.this, Setting.class);
				startActivity(bsetting);
			}
		});
		img4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent babout = new Intent(Asli.this, About.class);
				startActivity(babout);
			}
		});
	}

}
