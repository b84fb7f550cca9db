package com.wellerix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * The app's SQLite database: ISD and STD codes, number prefixes and the block list. It is built
 * once from the script in assets; every later createDatabase leaves it, and the block list, as it
 * is.
 */
public class Bha_prchnkhn_DataBaseHelper {

	private static final String DB_NAME = "livecallerlocation.db";
	private static final String DB_SCRIPT = "livecallerlocation.sql";

	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public Bha_prchnkhn_DataBaseHelper(Context context) {
		this.myContext = context;
	}

	public void createDatabase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		// Built under a temporary name and renamed, so a failed build leaves no half database.
		File tmpFile = new File(dbFile.getPath() + ".tmp");
		tmpFile.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(tmpFile, null);
		Scanner script = new Scanner(myContext.getAssets().open(DB_SCRIPT), "UTF-8");
		try {
			script.useDelimiter(";\\s*\\n");
			db.beginTransaction();
			while (script.hasNext()) {
				db.execSQL(script.next());
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
			script.close();
		}
		if (!tmpFile.renameTo(dbFile)) {
			throw new IOException("Cannot create " + dbFile);
		}
	}

	public void openDatabase() {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public void close() {
		myDataBase.close();
	}

	/** Columns: country name, ISD code. */
	public Cursor getIsdCode() {
		return myDataBase.rawQuery("SELECT country, code FROM isd_code ORDER BY country", null);
	}

	/** Columns: city name, STD code, country name. */
	public Cursor getStdCode() {
		return myDataBase.rawQuery("SELECT city, code, country FROM std_code ORDER BY city", null);
	}

	/** Columns: prefix, operator, state, icon, latitude, longitude. */
	public Cursor getMobileData(String prefix) {
		return myDataBase.rawQuery("SELECT prefix, operator, state, icon, latitude, longitude"
				+ " FROM mobile_data WHERE prefix = ?", new String[]{prefix});
	}

	/** Columns: id, name, phone. */
	public Cursor Display_BlockData() {
		return myDataBase.rawQuery("SELECT id, name, phone FROM block_list ORDER BY id", null);
	}

	public void Insert_BlockData(String name, String phone) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		values.put("phone", phone);
		myDataBase.insert("block_list", null, values);
	}

	public void Delete_BlockData(int id) {
		myDataBase.delete("block_list", "id = ?", new String[]{String.valueOf(id)});
	}
}
