/*
 * Stores favorite dog names in a SQLite table of id, name and language, rebuilt empty on version
 * change. Rows are read back as DogName objects or deleted by name and language together.
 */
package com.telveria.bestdognames;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseFavorites extends SQLiteOpenHelper
{ 
	
	 private static final int DATABASE_VERSION = 1;
	 private static final String DATABASE_NAME = "favorites";
	 private static final String TABLE_FAVORITES = "favorites_table";
	 private static final String KEY_ID = "id";
	 private static final String NAME_ID = "name";
	 private static final String LANGUAGE_ID = "language";

	 public DatabaseFavorites(Context context) {
	  super(context, DATABASE_NAME, null, DATABASE_VERSION);
	 }


	 @Override
	 public void onCreate(SQLiteDatabase db) {
	  // INTEGER PRIMARY KEY aliases the SQLite rowid, so inserts omitting id get one
	  // automatically.
	  String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_FAVORITES +"("
	  + KEY_ID + " INTEGER PRIMARY KEY," + NAME_ID + " TEXT,"
	  + LANGUAGE_ID +" TEXT)";
	  db.execSQL(CREATE_CONTACTS_TABLE);
	 }


	 @Override
	 public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	  // Upgrading discards every stored favorite rather than migrating rows.
	  db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITES);
	  onCreate(db);
	 }
	 
	 public SQLiteDatabase vratiPokazivacNaBazu()
	 {
		 return this.getWritableDatabase(); 
	 }
	 
	 public ArrayList< DogName > returnFavorites(){
	  ArrayList<DogName > elementList = new ArrayList<DogName>();
	  String selectQuery = "SELECT  * FROM " + TABLE_FAVORITES;
	  SQLiteDatabase db = this.getWritableDatabase();
	  Cursor cursor = db.rawQuery(selectQuery, null);
	  
	  // On an empty table moveToFirst returns false, so an empty list is returned.
	  if (cursor.moveToFirst()) {
	   do {
		   DogName dog  =  new DogName();
	       // SELECT * yields columns in table order, so indexes 0, 1, 2 match id, name, language.
	       dog.setID(Integer.parseInt(cursor.getString(0)));
	       dog.setName(cursor.getString(1));
	       dog.setLanguage(cursor.getString(2));
	       dog.favorit = false; 
		   elementList.add(dog);
	  } while (cursor.moveToNext());
	  }
	  cursor.close();
    return elementList;
	 } 
	 
	 public void removeFavorites(String dog_name, String dog_language) {
		 SQLiteDatabase db = this.getWritableDatabase();
		 // Bound arguments need no quoting; every row matching both values is removed.
		 db.delete(TABLE_FAVORITES,  NAME_ID + " = ? AND " + LANGUAGE_ID + " = ?" , new String[]{dog_name,dog_language});
		 db.close(); 
	 } 
	}
