/*
 * Shows a simulated incoming call screen. The caller name, number, ringtone and call kind come
 * from the starting intent, and an optional background picture comes from the "image_uri"
 * preference. onCreate reads the extras, binds the views, wires the answer, decline and end
 * buttons, loads the picture and starts the ringtone. Answering stops the ringtone and starts the
 * call timer. Declining, or letting the ringtone play to its end, writes a missed entry to the
 * system call log and posts a notification, while ending an answered call writes an incoming entry
 * whose duration comes from the timer. The ringtone player is shared by the click handler, the
 * completion listener and onDestroy, which releases it.
 */
package com.jalvadex.fakecaller;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.CallLog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

public class PopUpIncomingHtc extends Activity implements View.OnClickListener {

	private String name = "";
	private String number = "";
	private String ring = "";
	/**
	 * Set to "Missed call" by the ringtone's completion listener; checkIsMissCall acts only on
	 * that exact value.
	 */
	private String call_type = "";
	private TextView tvIncall;
	private LinearLayout llAnswerCall;
	private Button btnAnswer;
	private Button btnBoard;
	private Button btnPeople;
	private Button btnDecline;
	private Button btnEndCall;
	private Chronometer mChronometer;
	private Util util;
	LinearLayout imgPhoto;
	LinearLayout llDefaultUser;
	/**
	 * Stays null when MediaPlayer.create fails, so each use checks it first.
	 */
	MediaPlayer mp;
	/**
	 * Wall-clock time when the screen opened; every log entry uses it as the call date, even if
	 * the call is answered later.
	 */
	private long calltime;
	Uri mImgStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_htcs);
		init();
		bindView();
		addListener();

		SharedPreferences settings = getSharedPreferences("MyPREFERENCES", 0);
		mImgStr = Uri.parse(settings.getString("image_uri", ""));
		Log.i("IMAGEURI", "Pop Uri " + mImgStr);
		// A missing preference parses to an empty URI and is skipped by the length test; a stored
		// text of "null" is skipped as well.
		if (mImgStr != null && !mImgStr.toString().equals("null") && mImgStr.toString().length() > 0) {
			setImage();
		}
		playRingtone();
	}
    
	private void init() {
		util = new Util(this);
		calltime = Calendar.getInstance().getTimeInMillis();
		// The extras may be absent and give null; playRingtone calls ring.equals, so the intent
		// must carry "ring".
		name = getIntent().getStringExtra("name");
		number = getIntent().getStringExtra("number");
		ring = getIntent().getStringExtra("ring");
		call_type = getIntent().getStringExtra("call_type");
	}
	private void bindView() {
		imgPhoto = (LinearLayout) findViewById(R.id.llCentreScreen);
		llDefaultUser=(LinearLayout) findViewById(R.id.llDefaultUser);

		((TextView) findViewById(R.id.nameTV)).setText(name);
		((TextView) findViewById(R.id.numberTV)).setText(number);

		
		tvIncall = (TextView) findViewById(R.id.incomingTV);
			
		mChronometer = (Chronometer) findViewById(R.id.time);
		llAnswerCall = (LinearLayout) findViewById(R.id.answer_calls);
		btnAnswer = (Button) findViewById(R.id.wait_answer);
		btnDecline = (Button) findViewById(R.id.wait_endcall);
		btnEndCall = (Button) findViewById(R.id.end_call);

		btnBoard = (Button) findViewById(R.id.board);
		btnPeople = (Button) findViewById(R.id.people);

	}
	private void addListener() {
		btnAnswer.setOnClickListener(this);
		btnEndCall.setOnClickListener(this);
		btnDecline.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.wait_answer:
			// stop does not fire the completion listener, so answering before the ringtone ends
			// keeps the call from being logged as missed.
			if (mp != null) mp.stop();
			tvIncall.setVisibility(View.GONE);
			mChronometer.setVisibility(View.VISIBLE);
			// Resetting the base to now makes both the shown timer and the logged duration count
			// from the moment of answering.
			mChronometer.setBase(SystemClock.elapsedRealtime());
			mChronometer.start();
			// The end button becomes visible only here, so the end_call case always runs after the
			// chronometer base has been set.
			llAnswerCall.setVisibility(View.GONE);
			btnBoard.setVisibility(View.VISIBLE);
			btnPeople.setVisibility(View.VISIBLE);
			btnEndCall.setVisibility(View.VISIBLE);
			break;
		case R.id.wait_endcall:
			if (mp != null) mp.stop();
			// A declined call is logged as missed with zero duration, and the missed-call
			// notification is posted.
			AddNumToCallLogMisCall(this.getBaseContext().getContentResolver(), number, CallLog.Calls.MISSED_TYPE, calltime);
			finish();
			break;
		case R.id.end_call:
			if (mp != null) mp.stop();
			// The duration is read from the chronometer base before the timer is stopped.
			AddNumToCallLog(this.getBaseContext().getContentResolver(), number, CallLog.Calls.INCOMING_TYPE, calltime);
			mChronometer.stop();
			finish();
			break;
		default:
			break;
		}

	}
	
	private void setImage(){

		Uri selectedImageUri = mImgStr;
		String selectedMediaBitmapPath = null;
		// Below API 19 the picture is read by file path: file URIs are used as they are, and other
		// URIs are resolved through Util.getPath.
		if (Build.VERSION.SDK_INT < 19) {
			if (selectedImageUri.toString().startsWith("file:///")) {
				selectedMediaBitmapPath = selectedImageUri.toString();
			} else {
				selectedMediaBitmapPath = Util.getPath(this, selectedImageUri);
			}

		} 

		try {

			Bitmap bmp = null;
			String file1 = null; 
			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			// This first pass reads only the width and height into o; it produces no bitmap.
			o.inJustDecodeBounds = true;
			FileDescriptor fileDescriptor = null;

			if (Build.VERSION.SDK_INT < 19) {
				File f = new File(selectedMediaBitmapPath);	  
				String file = f.getPath();
				file1 = file.substring(file.indexOf(":") + 1);

				FileInputStream in = new FileInputStream(file1);
				BitmapFactory.decodeStream(in, null, o);
				in.close();
			} else {
				try {
					ParcelFileDescriptor parcelFileDescriptor =
							getContentResolver().openFileDescriptor(selectedImageUri, "r");
					fileDescriptor = parcelFileDescriptor.getFileDescriptor();

					BitmapFactory.decodeStream(new FileInputStream(fileDescriptor), null, o);
					parcelFileDescriptor.close();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The new size we want to scale to
			final int REQUIRED_SIZE = 345;

			// Find the correct scale value. It should be the power of 2.
			int scale = 1;
			// Halves both sides while both halves stay at 345 or more. For 1400x1000 the sides
			// become 700x500 with scale 2, then stop because 250 < 345, so the picture is decoded
			// at half size.
			while (o.outWidth / 2 >= REQUIRED_SIZE && o.outHeight / 2 >= REQUIRED_SIZE) {
				o.outWidth /= 2;
				o.outHeight /= 2;
				scale *= 2;
			} 
			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			o2.inPurgeable = true;

			if (Build.VERSION.SDK_INT < 19) {
				FileInputStream in = new FileInputStream(file1);
				bmp = BitmapFactory.decodeStream(in, null, o2);
				in.close();
			} else {
				try {

					ParcelFileDescriptor parcelFileDescriptor =
							getContentResolver().openFileDescriptor(selectedImageUri, "r");
					fileDescriptor = parcelFileDescriptor.getFileDescriptor();
					bmp = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, o2);
					parcelFileDescriptor.close();

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace(); 
				}
			}

			// If decoding fails, the default user view stays visible.
			if (bmp != null) {
				imgPhoto.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
				llDefaultUser.setVisibility(View.INVISIBLE);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		  
	}
	public void AddNumToCallLogMisCall(ContentResolver resolver, String strNum, int CallType, long timeInMiliSecond) {
		// Removes every dash one at a time, so "555-123-4567" is stored as "5551234567".
		while(strNum.contains("-")) {
			strNum = strNum.substring(0, strNum.indexOf('-'))+strNum.substring(strNum.indexOf('-')+1 , strNum.length());
		}

		ContentValues values = new ContentValues();   
		values.put(android.provider.CallLog.Calls.NUMBER, strNum);
		values.put(android.provider.CallLog.Calls.DATE, timeInMiliSecond);
		// Duration is fixed at 0 because a missed call was never answered.
		values.put(android.provider.CallLog.Calls.DURATION, 0);
		values.put(android.provider.CallLog.Calls.TYPE, CallType);
		values.put(android.provider.CallLog.Calls.NEW, 1);
		values.put(android.provider.CallLog.Calls.CACHED_NAME, "");
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_TYPE, 0);
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_LABEL, "");
		Log.d("AddToCallLog", "Inserting call log placeholder for " + strNum);
		// A null resolver skips only the insert; the notification below is still posted.
		if(resolver != null) resolver.insert(CallLog.Calls.CONTENT_URI, values);     


		// code for showing missed call notification

		int icon = R.drawable.sym_call_missed;
		String tickerText = "Missed call from "+name;
		long when = System.currentTimeMillis();
		String contentTitle = String.valueOf(name);

		Intent notificationIntent = new Intent();
		
		notificationIntent.setAction(Intent.ACTION_VIEW);
		
		// The notification opens whatever activity handles the call list type.
		notificationIntent.setType("vnd.android.cursor.dir/calls");
		
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, tickerText, when);
		PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, notificationIntent, 0);
		notification.setLatestEventInfo(getApplicationContext(), contentTitle, "", contentIntent);
		// Auto-cancel removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// The fixed id 1 makes a later missed call replace the earlier notification instead of
		// adding another.
		notificationManager.notify(1, notification);
	}
	public void AddNumToCallLog(ContentResolver resolver, String strNum, int CallType, long timeInMiliSecond) {
		while(strNum.contains("-")) {
			strNum = strNum.substring(0, strNum.indexOf('-'))+strNum.substring(strNum.indexOf('-')+1 , strNum.length());
		}
		ContentValues values = new ContentValues();   
		values.put(android.provider.CallLog.Calls.NUMBER, strNum);
		values.put(android.provider.CallLog.Calls.DATE, timeInMiliSecond);
		// Whole seconds since the answer. For example, elapsedRealtime 75300 minus base 10000
		// gives 65300 ms, which is 65 after integer division.
		values.put(android.provider.CallLog.Calls.DURATION, (SystemClock.elapsedRealtime()-mChronometer.getBase())/1000);
		values.put(android.provider.CallLog.Calls.TYPE, CallType);
		values.put(android.provider.CallLog.Calls.NEW, 1);
		values.put(android.provider.CallLog.Calls.CACHED_NAME, "");
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_TYPE, 0);
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_LABEL, "");
		Log.d("AddToCallLog", "Inserting call log placeholder for " + strNum);
		if(resolver != null) resolver.insert(CallLog.Calls.CONTENT_URI, values);     
	}
	/**
	 * Plays the chosen ringtone, or the default ringtone when "0" was given.
	 * When it finishes unanswered, the call is treated as missed.
	 */
	private void playRingtone() {
		    Uri tempUri;
		    // The value "0" selects the system default ringtone; any other value is parsed as a
		    // ringtone URI.
		    if(ring.equals("0")){
		      tempUri =  RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
		    }else{
		      tempUri = Uri.parse(ring);
		    }
		
		mp = MediaPlayer.create(this,tempUri);
		// If the player cannot be created, no sound plays and the call is never marked missed
		// automatically.
		if (mp == null) return;
		mp.setOnCompletionListener(new OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				// Reaching the end of the ringtone without an answer counts as a missed call.
				call_type = "Missed call";
				checkIsMissCall();
			}
		});
		mp.start();
	}

	public void checkIsMissCall(){
		if(call_type.equals("Missed call")){
			AddNumToCallLogMisCall(this.getBaseContext().getContentResolver(), number, CallLog.Calls.MISSED_TYPE, calltime);

			(new Thread(new Runnable() {
				public void run() { 
					try {
						// Waits half a second after logging, then posts finish to the UI thread,
						// because this runs on a background thread.
						Thread.sleep(500);
						runOnUiThread(new Runnable() {
							@SuppressWarnings("deprecation")
							public void run() {
								finish();

							}
						});
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			})).start();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player may already be stopped by a button; release frees it in either case.
		if (mp != null) mp.release();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to the default handling, so it does not end the simulated
		// call.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
