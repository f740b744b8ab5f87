// Stand-in for the Getui download SDK (not served): the downloads table, one SQLite table behind Downloads.a.
package com.igexin.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class DownloadProvider extends ContentProvider {
	static final String AUTHORITY = "com.example.forsafety.downloads";
	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
						+ " no_integrity INTEGER DEFAULT 0, hint TEXT, _data TEXT, mimetype TEXT,"
						+ " destination INTEGER DEFAULT 0, visibility INTEGER DEFAULT 0,"
						+ " control INTEGER DEFAULT 0, status INTEGER DEFAULT 0,"
						+ " numfailed INTEGER DEFAULT 0, method INTEGER DEFAULT 0,"
						+ " lastmod INTEGER DEFAULT 0, createmod INTEGER DEFAULT 0, extras TEXT,"
						+ " cookiedata TEXT, useragent TEXT, referer TEXT,"
						+ " total_bytes INTEGER DEFAULT -1, current_bytes INTEGER DEFAULT 0, etag TEXT,"
						+ " data_1 TEXT, data_2 TEXT, data_3 TEXT, data_4 TEXT, data_5 TEXT,"
						+ " data_6 TEXT, data_7 TEXT, data_8 TEXT, data_9 TEXT,"
						+ " data_10 INTEGER DEFAULT 0, iswebicon INTEGER DEFAULT 0,"
						+ " scanned INTEGER DEFAULT 0)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	// A uri with an id names that row alone: its id goes first among the arguments.
	private String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2) {
			return selection;
		}
		return selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
	}

	private String[] args(Uri uri, String[] selectionArgs) {
		if (uri.getPathSegments().size() < 2) {
			return selectionArgs;
		}
		int count = selectionArgs == null ? 0 : selectionArgs.length;
		String[] args = new String[count + 1];
		args[0] = uri.getLastPathSegment();
		if (count > 0) {
			System.arraycopy(selectionArgs, 0, args, 1, count);
		}
		return args;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return helper.getReadableDatabase().query("downloads", projection, where(uri, selection),
				args(uri, selectionArgs), null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert("downloads", null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(Downloads.a, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update("downloads", values, where(uri, selection),
				args(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete("downloads", where(uri, selection),
				args(uri, selectionArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
