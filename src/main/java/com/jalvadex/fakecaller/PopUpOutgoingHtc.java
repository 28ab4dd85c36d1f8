/*
 * Shows a simulated outgoing call screen with the name and number from the starting intent, a
 * fixed SIM name and status text, and an optional photo from the "image_uri" preference. The call
 * timer starts as soon as the views are bound. The end button writes an outgoing entry to the
 * system call log with the elapsed seconds as its duration, then closes the screen. The photo is
 * loaded in the same steps as on the incoming screen: a bounds-only decode, a power-of-two sample
 * size, then the full decode.
 */
package com.jalvadex.fakecaller;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;

public class PopUpOutgoingHtc extends Activity {

	private String name = "";
	private String number = "";
	private TextView tvIncall;
	private Button btnEndCall;
	private Chronometer mChronometer;
	private Util util;
	/**
	 * Wall-clock time when the screen opened, stored as the call date of the log entry.
	 */
	private long calltime;
	ImageView imgPhoto;
	Uri mImgStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outgoing_layout);
		init();
		bindView();
		addListener();
		
		SharedPreferences settings = getSharedPreferences("MyPREFERENCES", 0);
		mImgStr = Uri.parse(settings.getString("image_uri", ""));
		// Empty or "null" URIs skip loading, so the layout's default photo stays.
		if (mImgStr != null && !mImgStr.toString().equals("null") && mImgStr.toString().length() > 0) {
			Log.i("IMAGEURI", "pop Uri " + mImgStr);
			setImage();
		}
		
	}
    
	private void init() {
		util = new Util(this);
		calltime = Calendar.getInstance().getTimeInMillis();
		name = getIntent().getStringExtra("name");
		number = getIntent().getStringExtra("number");
	}
	private void bindView() {
		imgPhoto = (ImageView) findViewById(R.id.photoIVForOutgoing);
		((TextView) findViewById(R.id.sim_nameForOutgoing)).setText("BSNL");
		((TextView) findViewById(R.id.nameTVForOutgoing)).setText(name);
		((TextView) findViewById(R.id.numberTVForOutgoing)).setText(number);		
		tvIncall = (TextView) findViewById(R.id.incomingTVForOutgoing);
		tvIncall.setText("Dailing");
		mChronometer = (Chronometer) findViewById(R.id.timeForOutgoing);
		
		// No base is set here, so the shown time and the logged duration both count from the
		// chronometer's own base.
		mChronometer.start();
		
		btnEndCall = (Button) findViewById(R.id.end_callForOutgoing);


	}
	private void addListener() {
		btnEndCall.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Logs the call as outgoing before stopping the timer and closing the screen.
				AddNumToCallLog(PopUpOutgoingHtc.this.getBaseContext().getContentResolver(), number, CallLog.Calls.OUTGOING_TYPE, calltime);
				mChronometer.stop();
				finish();
			}
		});

	}

	
	private void setImage(){

		Uri selectedImageUri = mImgStr;
		String selectedMediaBitmapPath = null;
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
			// For 800x600 the halves are 400x300 and 300 < 345, so the loop never runs and the
			// picture is decoded at full size with scale 1.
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

			// If decoding fails, the ImageView keeps its layout photo.
			if (bmp != null) imgPhoto.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		  
	}
	public void AddNumToCallLog(ContentResolver resolver, String strNum, int CallType, long timeInMiliSecond) {
		while(strNum.contains("-")) {
			// Each dash is removed in turn, so "12-34" is stored as "1234".
			strNum = strNum.substring(0, strNum.indexOf('-'))+strNum.substring(strNum.indexOf('-')+1 , strNum.length());
		}
		ContentValues values = new ContentValues();   
		values.put(android.provider.CallLog.Calls.NUMBER, strNum);
		values.put(android.provider.CallLog.Calls.DATE, timeInMiliSecond);
		// Whole seconds between the chronometer base and now; for example, 42900 ms gives 42.
		values.put(android.provider.CallLog.Calls.DURATION, (SystemClock.elapsedRealtime()-mChronometer.getBase())/1000);
		values.put(android.provider.CallLog.Calls.TYPE, CallType);
		values.put(android.provider.CallLog.Calls.NEW, 1);
		values.put(android.provider.CallLog.Calls.CACHED_NAME, "");
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_TYPE, 0);
		values.put(android.provider.CallLog.Calls.CACHED_NUMBER_LABEL, "");
		Log.d("AddToCallLog", "Inserting call log placeholder for " + strNum);
		if(resolver != null) resolver.insert(CallLog.Calls.CONTENT_URI, values);     
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to the default handling, so only the end button closes this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
