/*
 * A search screen. Every edit to the text box queries the database with the current text. The
 * query matches on the column named onvan when the name radio button is checked, and on nevisande
 * otherwise. Results are shown through DaroAdapter, and tapping one opens ShowDaro with that item.
 * The database is opened in onCreate and closed in onDestroy.
 */
package com.cynovia.darohayeiran;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cynovia.database.DBAdapter;
import com.cynovia.database.Daro;

import java.util.List;

public class Search extends ListActivity {
	DBAdapter db;
	
	List<Daro> daroha;
	ListView lst;
	EditText et;
	RadioButton rd_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		db = new DBAdapter(getBaseContext());
		db.open();
		lst = getListView();
		et = (EditText) findViewById(R.id.search_et);
		
		rd_name=(RadioButton) findViewById(R.id.search_rdName);
		
		
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			// Runs after every edit, including deletions, so results always reflect the whole
			// current text. The radio button only picks the column, and changing it alone does not
			// query again until the next edit or resume.
			@Override
			public void afterTextChanged(Editable s) {
				if(rd_name.isChecked()==true)
					daroha=db.findContacts(et.getText().toString(),"onvan");
				else
					daroha=db.findContacts(et.getText().toString(),"nevisande");
				refreshDisplay();
			}
		});

	}
	/**
	 * position indexes the latest results, because each new daroha list is followed by
	 * refreshDisplay.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Daro daro=daroha.get(position);
		Intent show_daro = new Intent(this,ShowDaro.class);
		show_daro.putExtra("thisdaro", daro);
		startActivity(show_daro);
		
		
	}
	public void refreshDisplay() {
		Log.i("darohaye iran", daroha.size()+"= tedad daroha");
		
		ArrayAdapter<Daro> adapter = new DaroAdapter(this,daroha);
		setListAdapter(adapter);
	}
	
	/**
	 * onResume also runs right after onCreate, so this is what fills the list before anything is
	 * typed, searching with the empty text.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(rd_name.isChecked()==true)
			daroha=db.findContacts(et.getText().toString(),"onvan");
		else
			daroha=db.findContacts(et.getText().toString(),"nevisande");
		refreshDisplay();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The database opened in onCreate is released with the screen.
		db.close();
	}
}
