/*
 * Shows one record passed in the intent extra "thisdaro" with the text size, font and
 * keep-screen-on choice read from the "setting" preferences. On open it marks the record as read,
 * and its icons let the user share the text or toggle the favourite flag. All changes stay on the
 * in-memory object until onPause writes the whole row back through DBAdapter.updateContact and
 * closes the database. onResume reopens it, so the adapter is open whenever the screen is visible.
 */
package com.cynovia.darohayeiran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

public class ShowDaro extends Activity {

	Context c;
	DBAdapter db;
	Daro daro;
	SharedPreferences sh;
	int size;
	boolean rushan;
	String font;
	Typeface my_font;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_show_daro);
		
		/*read pereferances*/
		
		sh = getSharedPreferences("setting", MODE_PRIVATE);
		// Missing keys fall back to size 20, keep-screen-on enabled and the font "Byekan".
		size = sh.getInt("size?",20);
		rushan = sh.getBoolean("rushan?",true);
		font = sh.getString("font?", "Byekan");
		// The asset file name is the preference value plus ".ttf", so the default resolves to
		// "Byekan.ttf" in assets.
		my_font = Typeface.createFromAsset(getAssets(), font+".ttf");
		
		/*end read*/
		
		c = getBaseContext();
		db = new DBAdapter(c);
		db.open();
		
		Bundle extras = getIntent().getExtras();
		// The object here is rebuilt from the Parcel, so its changes reach the database only
		// through updateContact in onPause.
		daro = (Daro) extras.get("thisdaro");
		// Set before the icons are chosen below, so the read icon reflects this value rather than
		// the stored one.
		daro.setKhande(1);	//daro khande shod va dar database moshakhas shod
		Log.i("darohaye iran", "daro gerefte shod: "+daro.getOnvan());
		
		TextView txt_matn = (TextView) findViewById(R.id.show_dastan);
		TextView txt_nevisande = (TextView) findViewById(R.id.show_nevisande);
		TextView txt_namedastan = (TextView) findViewById(R.id.show_namedastan);
		ImageView img_ax = (ImageView) findViewById(R.id.show_ax);
		ImageView	img_share = (ImageView) findViewById(R.id.show_share);
		final ImageView img_fav = (ImageView) findViewById(R.id.show_fav);
		ImageView	img_see = (ImageView) findViewById(R.id.show_see);
		
		txt_matn.setTextSize(size);
		txt_matn.setTypeface(my_font);
		if(rushan){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			Log.i("darohaye iran", "nur e safhe rushan mimanad");
		}
		
		txt_matn.setText(daro.getMatn());
		txt_matn.setMovementMethod(new ScrollingMovementMethod());
		
		txt_namedastan.setText(daro.getOnvan());
		txt_nevisande.setText(daro.getNevisande());
		
		// The tasvir field holds a drawable resource name; getIdentifier returns 0 when no
		// drawable has that name.
		int imageResource = c.getResources().getIdentifier(daro.getTasvir(), "drawable", c.getPackageName());
		img_ax.setImageResource(imageResource);
		if(daro.getFav() == 1)
			img_fav.setImageResource(R.drawable.itm_isfav);
		if(daro.getKhande()==1)
			img_see.setImageResource(R.drawable.itm_issee);
		if(daro.getKhande()!=1)
			img_see.setImageResource(R.drawable.itm_nosee);
		
		/*ENJAME AMAL DAR LISTENER HAYE DEKME*/
		img_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				// The shared text is the title, author and body on separate lines, and the subject
				// is the title.
				i.putExtra(android.content.Intent.EXTRA_TEXT, daro.getOnvan()+"\n"+daro.getNevisande()+"\n"+daro.getMatn()+"\n ");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT, daro.getOnvan());
				startActivity(Intent.createChooser(i, "اشتراک ..."));
			}
		});
		
		img_fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only 0 switches to 1; any other value, such as 1, switches to 0 and shows the
				// not-favourite icon.
				if(daro.getFav() == 0){
					daro.setFav(1);
					img_fav.setImageResource(R.drawable.itm_isfav);
				}
				else{
					daro.setFav(0);
					img_fav.setImageResource(R.drawable.itm_nofav);
				}
				
			}
		});
		/*END AMAL DAR LISTENER HAYE DEKME*/
	}
	/*PERSON AZ SAFHE KHOROJ KARDE, BAYAD FAV VA KHANDEH DAR DATABASE MOSHAKHAS SHAVAD*/
	@Override
	protected void onPause(){
		super.onPause();
		// The row is saved before closing, because closing first would leave db unusable for the
		// update.
		db.updateContact(daro);
		db.close();
	}
	@Override
	protected void onResume(){
		super.onResume();
		// Reopens what onPause closed; on first launch onCreate has already opened it, and open
		// simply fetches the writable database again.
		db.open();
	}
}
