/*
 * Copies one language's prebuilt SQLite name database out of the assets into the app's database
 * folder, opens it read-only, and turns rows of its names table into DogName objects. Callers must
 * run createDataBase before openDataBase, because opening reads only the copied file. They must
 * run openDataBase before any query, since myDataBase stays null until then. Both public queries
 * share one private query method that always sorts by _id, so a letter filter keeps the stored
 * order.
 */
package com.telveria.bestdognames;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Reads one language's ready name database, shipped in the assets and copied out on first use.
 * Its table "names" keeps the names in the language's alphabetical order, by _id.
 */
public class DataBaseHelper {

	private static final String TABLE_NAMES = "names";

	private final Context myContext;
	private final String dbName;
	private SQLiteDatabase myDataBase;

	public DataBaseHelper(Context context, String dbName) {
		this.myContext = context;
		this.dbName = dbName;
	}

	// Copies the database out of the assets unless a copy is already there.
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(dbName);
		// An existing file is kept even if the asset has changed, so a new asset only takes effect
		// once the old copy is deleted.
		if (dbFile.exists())
			return;
		// The databases folder may not exist before the app's first database is written there.
		dbFile.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(dbName);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} finally {
			out.close();
			in.close();
		}
	}

	public void openDataBase() {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(dbName).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
	}

	public ArrayList<DogName> getAllDogs() {
		return query(null, null);
	}

	public ArrayList<DogName> returnByFirstChar(String slovo) {
		// Only the first character is compared, so the letter "Å" matches names starting with Å
		// and never those starting with A.
		return query("substr(name, 1, 1) = ?", new String[] { slovo });
	}

	private ArrayList<DogName> query(String selection, String[] selectionArgs) {
		ArrayList<DogName> dogs = new ArrayList<DogName>();
		Cursor cursor = myDataBase.query(TABLE_NAMES, new String[] { "_id", "name" }, selection,
				selectionArgs, null, null, "_id");
		// Columns are read by position, 0 for _id and 1 for name, in the order the projection
		// above lists them.
		while (cursor.moveToNext()) {
			DogName dog = new DogName();
			dog.setID(cursor.getInt(0));
			dog.setName(cursor.getString(1));
			dogs.add(dog);
		}
		cursor.close();
		return dogs;
	}
}
