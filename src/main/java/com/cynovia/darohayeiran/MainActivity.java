/*
 * Main list screen. It opens the database and loads every item. If the table is empty, it copies a
 * prebuilt file from assets into the database directory and queries again. Buttons switch between
 * all items and favourites, and the isAll flag remembers the choice so that onResume reloads the
 * same filter after another screen closes. Tapping a row sends that Daro to ShowDaro. The database
 * stays open from onCreate until onDestroy.
 */
package com.cynovia.darohayeiran;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends ListActivity {
	DBAdapter db;
	ListView lst;
	List<Daro> daroha;
	/**
	 * True while the list shows every item and false while it shows favourites. onResume reads
	 * this flag to choose its query.
	 */
	boolean isAll;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		Button btn_josteju = (Button)findViewById(R.id.main_josteju);
		Button btn_all = (Button)findViewById(R.id.main_all);
		Button btn_fav = (Button)findViewById(R.id.main_fav);
		Button btn_about = (Button)findViewById(R.id.main_about);
		ImageButton btn_sett = (ImageButton)findViewById(R.id.main_setting);
		
		isAll= true;
		
		lst=getListView();
		db = new DBAdapter(getBaseContext());
		db.open();
			
		Log.i("darohaye iran", "3");
		
		daroha=db.getAllContacts();
		Log.i("darohaye iran", "4");
		// An empty result is taken to mean the data is missing. The asset named daroha is written
		// as a file of the same name beside the database, and the table is then read again.
		if(daroha.size()==0)
		{
			// The copy goes into the directory that holds the app's database, which db.open() has
			// already created.
			String destPath = getDatabasePath(DBAdapter.DATABASE_NAME).getParent();
			try {
				InputStream database = getBaseContext().getAssets().open("daroha");
				OutputStream destination = new FileOutputStream(destPath+ "/daroha" );
				CopyDB(database, destination);
				Log.i("darohaye iran", "db copy shod");
				// If opening or copying throws, this reload and refresh are skipped. onResume
				// still runs after onCreate, so it loads and shows the list in that case.
				daroha=db.getAllContacts();
				refreshDisplay();
				Log.i("darohaye iran", daroha.size()+"= tedad daroha");
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
		else
			refreshDisplay();
		
		btn_josteju.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent ssearch = new Intent(getBaseContext(), Search.class);
				startActivity(ssearch);
				
			}
		});
		btn_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The list is replaced with the full table, and the flag records that choice for
				// the next resume.
				daroha=db.getAllContacts();
				isAll=true;
				refreshDisplay();
				
			}
		});
		btn_fav.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				daroha=db.findFAVContacts();
				isAll=false;
				refreshDisplay();
				
			}
		});
		btn_about.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent about = new Intent(getBaseContext(), About.class);
				startActivity(about);
				
			}
		});btn_sett.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent setting = new Intent(getBaseContext(), Setting.class);
				startActivity(setting);
				
			}
		});

	}
	
	
	/**
	 * position indexes daroha, which matches the rows on screen because every replacement of
	 * daroha is followed by refreshDisplay. putExtra with a Daro requires Daro to be Serializable
	 * or Parcelable.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Daro daro=daroha.get(position);
		Intent show_daro = new Intent(this,ShowDaro.class);
		show_daro.putExtra("thisdaro", daro);
		startActivity(show_daro);
		
		
	}
	
	

	/**
	 * Reads until read returns no more bytes and writes only the count read each time, so the last
	 * partial buffer is not padded. For example, a 2,500-byte asset is written as 1024, 1024, then
	 * 452 bytes. Both streams are closed afterwards, so callers must not reuse them.
	 */
	public void CopyDB(InputStream inputStream, OutputStream outputStream) throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}
	/**
	 * A new adapter is built on each call instead of updating the old one, so the list mirrors
	 * whichever list daroha holds now.
	 */
	public void refreshDisplay() {
		
		
		
		Log.i("darohaye iran", daroha.size()+"= tedad daroha");
		
		ArrayAdapter<Daro> adapter = new DaroAdapter(this,daroha);
		setListAdapter(adapter);
	}
	
	/**
	 * Reloads on every return to this screen, so changes made elsewhere, such as a favourite
	 * toggled in ShowDaro, appear here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(isAll==true)
			daroha=db.getAllContacts();
		else
			daroha=db.findFAVContacts();
		refreshDisplay();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database opened in onCreate is released with the screen.
		db.close();
	}
}
