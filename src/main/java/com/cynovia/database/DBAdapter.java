/*
 * Wraps an SQLite database holding a single table of records. The helper creates the table on
 * first open and drops and recreates it on a version change. Callers must call open() before any
 * query and close() afterwards. Every read maps cursor rows into Daro objects through
 * cursorToList, and updateContact writes all columns of a Daro back by id.
 */
package com.cynovia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter 
{
	/**	NAMHA-E TABLE*/
	public static final String DATABASE_NAME = "daroha";
	public static final String DATABASE_TABLE = "daroha";
	/*NAM E JADVALHA BA SOTUNHA*/
	public static final String KEY_ID = "id";
	public static final String KEY_ONVAN = "onvan";
	public static final String KEY_MATN = "matn";
	public static final String KEY_NEVIS = "nevisande";
	public static final String KEY_IMG = "tasvir";
	/**
	 * In the schema fav and khande are NOT NULL DEFAULT 0, and the two find methods below select
	 * rows where they equal 1.
	 */
	public static final String KEY_FAV = "fav";
	public static final String KEY_KHAND = "khande";
	public static final String KEY_EXTRA = "ezafi";

	public static final String TAG = "darohaye iran";
	/*SAKHTAR TABLE*/
	static final String CREATE_TABLE =

			"CREATE  TABLE "+DATABASE_TABLE+" (id INTEGER PRIMARY KEY  NOT NULL , "
			+ KEY_ONVAN+" TEXT, "
			+ KEY_MATN+" TEXT, "
			+ KEY_NEVIS+" TEXT, "
			+ KEY_IMG+" TEXT, "
			+ KEY_FAV+" INTEGER NOT NULL  DEFAULT 0, "
			+ KEY_KHAND+" INTEGER NOT NULL  DEFAULT 0, "
			+ KEY_EXTRA+" TEXT)";

	/**PROGRAM ENJAME KARHA*/
	final Context context;
	/**
	 * db stays null until open() runs, so every query method depends on open() being called first.
	 */
	DatabaseHelper DBHelper;
	SQLiteDatabase db;
	
	/*ARAYE HA*/
	String[] yek_name = {KEY_ID,
										KEY_ONVAN,
										KEY_MATN,
										KEY_NEVIS,
										KEY_IMG,
										KEY_FAV,
										KEY_KHAND,
										KEY_EXTRA};
	
	public DBAdapter(Context ctx)
	{
		this.context = ctx;
		// Building the helper opens nothing; the database file is created or opened only by
		// getWritableDatabase in open().
		DBHelper = new DatabaseHelper(context);
	}
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context){
			// Version 1: raising this number makes onUpgrade drop the table and lose every row.
			super(context, DATABASE_NAME, null, 1);
		}
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			
			// A failing CREATE is printed and not rethrown, so opening still succeeds and the
			// missing table shows up only in later queries.
			try {
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			Log.w(TAG, "Upgrading database from version " + oldVersion 
					+ " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}    
	//---opens the database---
	public DBAdapter open() throws SQLException 
	{
		db = DBHelper.getWritableDatabase();
		
		return this;
	}
	//---closes the database---    
	public void close() {DBHelper.close();}
	
	//---retrieves all the contacts---
	public List<Daro> getAllContacts() 
	{
		// No filter or ordering, so rows come back in whatever order SQLite returns them.
		Cursor cursor = db.query(DATABASE_TABLE, yek_name, null, null, null, null, null);
		List<Daro> nams = cursorToList(cursor);
		return nams;
	}
	private List<Daro> cursorToList(Cursor cursor){
		List<Daro> nams = new ArrayList<Daro>();
		// moveToNext starts before the first row, so every row is read; an empty cursor gives an
		// empty list, never null. The cursor is closed once read.
		if(cursor.getCount()>0){
		while(cursor.moveToNext()){
			Daro nam = new Daro();
			nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
			nam.setOnvan(cursor.getString(cursor.getColumnIndex(KEY_ONVAN)));
			nam.setMatn(cursor.getString(cursor.getColumnIndex(KEY_MATN)));
			nam.setNevisande(cursor.getString(cursor.getColumnIndex(KEY_NEVIS)));
			nam.setTasvir(cursor.getString(cursor.getColumnIndex(KEY_IMG)));
			nam.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
			nam.setKhande(cursor.getInt(cursor.getColumnIndex(KEY_KHAND)));
			nam.setEzafi(cursor.getString(cursor.getColumnIndex(KEY_EXTRA)));
			nams.add(nam);
		}
		}
		cursor.close();
		return nams;
	}
	//---retrieves a particular contact---
	public Daro getContact(int new_id) throws SQLException 
	{
		List<Daro> nams = new ArrayList<Daro>();
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,
				KEY_ID + " == '" + new_id + "'", null,
				null, null, null, null);
		if (cursor != null) {
			// cursorToList walks the rows from the start itself
			nams = cursorToList(cursor);
			}
		// If no row has this id, the list is empty and get(0) throws IndexOutOfBoundsException.
		Daro nam = nams.get(0);
		Log.i(TAG, nam.getOnvan()+",database");
		return nam;
	}
	//---searches the contacts by a column---
	public List<Daro> findContacts(String nam, String row) throws SQLException 
	{
		// row is a column name placed directly in the selection, while nam is bound as an argument
		// wrapped in %: for example "ab" matches "xaby", and an empty nam matches every non-null
		// value.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,
				row +" LIKE ?", new String[]{"%"+nam+"%"},
				null, null, null, null);
		List<Daro> nams = cursorToList(cursor);
		return nams;
	}
	public List<Daro> findFAVContacts() throws SQLException 
	{
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,
				"fav == 1", null,
				null, null, null, null);
		List<Daro> nams = cursorToList(cursor);
		return nams;
	}
	public List<Daro> findKhandeContacts() throws SQLException 
	{
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,
				"khande == 1", null,
				null, null, null, null);
		List<Daro> nams = cursorToList(cursor);
		return nams;
	}
	public boolean updateContact(Daro up_nam) 
	{
		ContentValues args = new ContentValues();
		// The id is written too, but with the same value the WHERE clause matches, so the key does
		// not change.
		args.put(KEY_ID, up_nam.getId());
		args.put(KEY_ONVAN, up_nam.getOnvan());
		args.put(KEY_MATN, up_nam.getMatn());
		args.put(KEY_NEVIS, up_nam.getNevisande());
		args.put(KEY_IMG, up_nam.getTasvir());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_KHAND, up_nam.getKhande());
		args.put(KEY_EXTRA, up_nam.getEzafi());
		// Returns true when at least one row had this id and false when none did.
		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(), null) > 0;
	}
}
