package com.jalvadex.fakecaller;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Util {

	public static final String DEV_ACC_NAME = "Jalvadex";

	private static final int[] TIME_SECONDS = {5, 10, 30, 60, 300, 600};
	private static final String[] TIME_SCHEDULE = {"5 Seconds", "10 Seconds", "30 Seconds", "1 Minute", "5 Minutes", "10 Minutes"};

	private Context context;
	private RingtoneManager ringtoneManager;

	public Util(Context context) {
		this.context = context;
	}

	public static void setFont(Context context, View view, String fontPath) {
		((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
	}

	public int getTime(int position) {
		return TIME_SECONDS[position];
	}

	public String[] getTimeScheduleArray() {
		return TIME_SCHEDULE;
	}

	public String[] getSMSNotificationTone() {
		return getTones(RingtoneManager.TYPE_NOTIFICATION);
	}

	public String[] getRingTone() {
		return getTones(RingtoneManager.TYPE_RINGTONE);
	}

	/** Position 0 is the default tone; the others are the tones of the last list read. */
	public Uri getSMSToneUri(int position) {
		return ringtoneManager.getRingtoneUri(position - 1);
	}

	public Uri getRingToneUri(int position) {
		return getSMSToneUri(position);
	}

	private String[] getTones(int type) {
		ringtoneManager = new RingtoneManager(context);
		ringtoneManager.setType(type);
		Cursor cursor = ringtoneManager.getCursor();
		String[] tones = new String[cursor.getCount() + 1];
		tones[0] = "Default";
		while (cursor.moveToNext()) {
			tones[cursor.getPosition() + 1] = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
		}
		return tones;
	}

	public void displayToast(String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static String getPath(Context context, Uri uri) {
		String[] projection = {MediaStore.Images.Media.DATA};
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		cursor.moveToFirst();
		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		cursor.close();
		return path;
	}
}
