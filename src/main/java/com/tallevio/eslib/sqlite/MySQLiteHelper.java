/*
 * Keeps the downloaded books in one SQLite table and hands rows back as maps from column name to
 * string. SQLiteOpenHelper calls onCreate to build the table the first time the database is
 * opened. insertRow and deleteRow write through the writable database. The three list methods all
 * go through query, which reads every row of the cursor and then closes it.
 */
package com.tallevio.eslib.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The local library: the table myLibrary holds one row for each downloaded book. Lists come back as
 * one map a row, keyed by column name.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "myLibrary.db";
	private static final int DATABASE_VERSION = 1;

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// bookId is INTEGER PRIMARY KEY, so inserting a second row with an existing id fails:
		// insert returns -1 instead of throwing, and the first row stays.
		db.execSQL("CREATE TABLE myLibrary (bookId INTEGER PRIMARY KEY, bookAuthor TEXT, bookName TEXT,"
				+ " bookShareLink TEXT, language TEXT, parentList TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only version 1 exists.
	}

	/**
	 * The values are keyed by column name, and the table name is passed through unchanged, so
	 * callers must name myLibrary themselves.
	 */
	public void insertRow(String table, ContentValues values) {
		getWritableDatabase().insert(table, null, values);
	}

	/**
	 * The id is bound as a string argument, and deleting an id that has no row changes nothing.
	 */
	public void deleteRow(String table, int bookId) {
		getWritableDatabase().delete(table, "bookId = ?", new String[] { String.valueOf(bookId) });
	}

	public ArrayList<HashMap<String, String>> getAllBookIdList() {
		return query("SELECT bookId FROM myLibrary", null);
	}

	public ArrayList<HashMap<String, String>> getAllBookDetailList() {
		return query("SELECT * FROM myLibrary", null);
	}

	/**
	 * Because bookId is the key, this gives at most one row, and an empty list rather than null
	 * when the id is missing.
	 */
	public ArrayList<HashMap<String, String>> getBookById(String bookId) {
		return query("SELECT * FROM myLibrary WHERE bookId = ?", new String[] { bookId });
	}

	/**
	 * Every value is read with getString, so numbers come back as text (bookId 102 gives "102")
	 * and NULL columns give null values in the map.
	 */
	private ArrayList<HashMap<String, String>> query(String sql, String[] args) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				HashMap<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++)
					row.put(cursor.getColumnName(i), cursor.getString(i));
				rows.add(row);
			}
		} finally {
			// The finally block closes the cursor even when reading a row throws.
			cursor.close();
		}
		return rows;
	}
}
