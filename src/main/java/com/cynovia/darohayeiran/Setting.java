/*
 * A settings screen for text size, a screen-light flag and a font. The values are read from the
 * private preferences file "setting", with defaults of 20, true and "Byekan", and previewed on a
 * sample text. Edits change only the fields and the preview. onPause writes all three values back,
 * so leaving the screen saves them.
 */
package com.cynovia.darohayeiran;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends Activity {
	int size;
	boolean rushan;
	TextView txt_test;
	SharedPreferences sh;
	String font;
	Typeface my_font;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		final ImageView img_nur =(ImageView)findViewById(R.id.sett_nur);
		ImageView img_mosbat =(ImageView)findViewById(R.id.sett_mosbat);
		ImageView img_manfi =(ImageView)findViewById(R.id.sett_manfi);
		Spinner sp_font = (Spinner)findViewById(R.id.sett_font);
		txt_test = (TextView)findViewById(R.id.sett_test);
		sp_font.setOnItemSelectedListener(new cOnItemSelectedListener());
		
		// These exact keys, including the trailing question marks, are the ones onPause writes.
		sh=getSharedPreferences("setting", MODE_PRIVATE);
		size=sh.getInt("size?", 20);
		rushan = sh.getBoolean("rushan?", true);
		font=sh.getString("font?", "Byekan");
		// The font name doubles as the asset file stem, so "Byekan" loads Byekan.ttf from assets.
		my_font=Typeface.createFromAsset(getAssets(), font+".ttf");
		// Spinner positions 0, 1 and 2 are assumed to hold Byekan, Bnazanin and Bziba. A stored
		// name outside those three leaves the spinner at its default position. The listener is
		// already attached, so the spinner reports its selection through onItemSelected, which
		// sets font from that item's text.
		if(font.equals("Bnazanin"))
			sp_font.setSelection(1);
		else if(font.equals("Byekan"))
			sp_font.setSelection(0);
		else if(font.equals("Bziba"))
			sp_font.setSelection(2);
		
		
		Log.i("darohaye iran", "size="+size+"nure safhe rushan ="+ rushan+"font:"+font);
		
		// The int is taken in sp units, so the default of 20 previews as 20sp.
		txt_test.setTextSize(size);
		txt_test.setTypeface(my_font);
		// Only the off state changes the icon. The on state keeps the layout's default drawable.
		if(rushan==false)
			img_nur.setImageResource(R.drawable.sett_nuroff);
			
		
		// Each tap raises the size by one sp and updates the preview. The value is stored only
		// when onPause runs.
		img_mosbat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				size++;
				Log.i("darohaye iran", "size="+size);
				txt_test.setTextSize(size);
			}
		});
		img_manfi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				size--;
				Log.i("darohaye iran", "size="+size);
				txt_test.setTextSize(size);
			}
		});
		// Flips the flag, shows the matching icon and a short toast. The new value is stored in
		// onPause like the others.
		img_nur.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(rushan== true)
				{
					rushan=false;
					img_nur.setImageResource(R.drawable.sett_nuroff);
					Log.i("darohaye iran", "nur khamush mishavad");
					Toast.makeText(getBaseContext(), "\u0646\u0648\u0631 \u0635\u0641\u062d\u0647 \u0628\u0639\u062f \u0627\u0632 \u0645\u062f\u062a\u06cc \u062e\u0627\u0645\u0648\u0634 \u0645\u06cc \u0634\u0648\u062f", Toast.LENGTH_SHORT).show();
				}
				else
				{
					rushan=true;
					img_nur.setImageResource(R.drawable.sett_nuron);
					Log.i("darohaye iran", "nur rushan mimanad");
					Toast.makeText(getBaseContext(), "\u0646\u0648\u0631 \u0635\u0641\u062d\u0647 \u0631\u0648\u0634\u0646 \u0645\u06cc \u0645\u0627\u0646\u062f", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * commit writes synchronously, so the three values are stored before the next activity
	 * resumes.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences.Editor ed = sh.edit();
		ed.putInt("size?", size);
		ed.putBoolean("rushan?", rushan);
		ed.putString("font?", font);
		ed.commit();
		Log.i("darohaye iran", "size= "+size+" rushan= "+rushan+"font= "+font);
	}
	
	/**
	 * An inner class rather than a static one, so it can set the outer font, my_font and txt_test
	 * fields.
	 */
	public class cOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			// The item's text becomes both the stored font name and the asset file stem, so
			// spinner entries must match the .ttf names in assets.
			font=parent.getItemAtPosition(pos).toString();
			Log.i("darohaye iran", font);
			my_font=Typeface.createFromAsset(getAssets(), font+".ttf");
			txt_test.setTypeface(my_font);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	}

}
