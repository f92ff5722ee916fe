/*
 * Serves the lessons as read-only rows. createDataBase copies the database asset to the device
 * once, openDataBase must run before getAllData or getDetail, and close ends that. Both queries go
 * through query, which turns each cursor row into a list of column values.
 */
package com.lorvoza.learnenglishtoarabicfree.utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The lessons database: bundled in the assets, copied to the app's database path on first start
 * and read from there.
 */
public class DBHelper {

	private static final String DB_NAME = "lessons.db";

	private final File dbFile;
	private final Context myContext;
	private SQLiteDatabase myDataBase;

	public DBHelper(Context context) {
		myContext = context;
		dbFile = context.getDatabasePath(DB_NAME);
	}

	public void createDataBase() throws IOException {
		// An existing file is never overwritten, so a changed asset does not reach a device that
		// already has the database.
		if (dbFile.exists())
			return;
		dbFile.getParentFile().mkdirs();
		try (InputStream input = myContext.getAssets().open(DB_NAME)) {
			Files.copy(input, dbFile.toPath());
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		myDataBase.close();
	}

	public ArrayList<ArrayList<Object>> getAllData() {
		return query("SELECT id, title FROM lessons ORDER BY id");
	}

	public ArrayList<Object> getDetail(int id) {
		ArrayList<ArrayList<Object>> rows = query("SELECT title, content FROM lessons WHERE id = ?", String.valueOf(id));
		// An id with no lesson gives an empty list, not null; otherwise the row holds title, then
		// content.
		return rows.isEmpty() ? new ArrayList<Object>() : rows.get(0);
	}

	private ArrayList<ArrayList<Object>> query(String sql, String... args) {
		ArrayList<ArrayList<Object>> rows = new ArrayList<ArrayList<Object>>();
		try (Cursor cursor = myDataBase.rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				ArrayList<Object> row = new ArrayList<Object>();
				for (int i = 0; i < cursor.getColumnCount(); i++)
					row.add(cursor.getString(i));
				rows.add(row);
			}
		}
		return rows;
	}
}
