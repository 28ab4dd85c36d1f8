package com.jalvadex.fakecaller;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.widget.Spinner;

import java.util.Map;

/** A contacts and media provider for the tests: one row, in the columns asked for. */
public class TestProvider extends ContentProvider {

	static final Map<String, Object> ROW = Map.of(MediaStore.Audio.Media._ID, 7, MediaStore.Audio.Media.TITLE, "Bell", MediaStore.Audio.Media.TITLE_KEY, "bell",
			Phone.NUMBER, "555-0100", Phone.DISPLAY_NAME, "Ann");

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(projection);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			row[i] = ROW.get(projection[i]);
		}
		cursor.addRow(row);
		return cursor;
	}

	/** Lets the screen's background thread fill its tone spinner. */
	static void waitForTones(Spinner tones) throws InterruptedException {
		for (int i = 0; i < 500 && tones.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
