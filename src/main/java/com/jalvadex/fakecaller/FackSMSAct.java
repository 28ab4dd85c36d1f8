package com.jalvadex.fakecaller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Calendar;

@SuppressLint("HandlerLeak")
public class FackSMSAct extends Activity implements View.OnClickListener{

	 static final int PICK_CONTACT_REQUEST = 1;  // The request code
	   private boolean isOnShake = false;
	   private boolean isActive = false;
	   private EditText edtNumber;
	   private EditText edtSMS;
	   private Spinner spRingTone;
	   private Spinner spTimeSchedule;
	   private LinearLayout llTimeSchedule;
	   private Util util;
	   private ShakeListener mShaker;
	   private String[] ringtone_array ;
	   private int time = 5;
	   private String tune_path = "0";
	   private String mOnShakeNumber="";
	   private String mOnShakeMsg ="";
	   private ProgressDialog pd ;
	   
	   private Vibrator vibe;
	   
	   @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fack_sms);
		bindView();
		addListener();
		spTimeSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				time = util.getTime(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		spRingTone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				if (position != 0) {
					tune_path = util.getSMSToneUri(position).toString();
				} else {
					tune_path = "0";
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		((ToggleButton) findViewById(R.id.tBtnOnShakeForFackSMS))
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					llTimeSchedule.setVisibility(View.GONE);
					isOnShake = true;
					spTimeSchedule.setEnabled(false);
				} else {
					llTimeSchedule.setVisibility(View.VISIBLE);
					isOnShake = false;
					spTimeSchedule.setEnabled(true);
				}
			}
		});
	mShaker = new ShakeListener(this);
	mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
		public void onShake() {
			if (isOnShake) {
				if (isActive) {
					if (!edtNumber.getText().toString().equals("")) {
						if (!edtSMS.getText().toString().equals("")) {
							vibe.vibrate(100);
							notifyNightModeOn();
							clear();
						} else {
							util.displayToast("Please Write Message!");
						}
					} else {
						util.displayToast("Please Enter Number!");
					}
				} else {
					util.displayToast("Please Active Event!");
				}
			}
		}
	});


	setSpinnerValue();
}
	   private void bindView() {
		   Util.setFont(this, findViewById(R.id.tvSMSTitle), "fonts/ERASMD.TTF");
		   Util.setFont(this, findViewById(R.id.textView2), "fonts/ERASMD.TTF");
		   
		   util = new Util(this);
		   vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		   edtNumber = (EditText) findViewById(R.id.edtNumberForFackSMS);
		   edtSMS = (EditText) findViewById(R.id.edtMsgForFackSMS);
		   spRingTone =  (Spinner) findViewById(R.id.spRingToneForFackSMS);
		   spTimeSchedule = (Spinner) findViewById(R.id.spTimeScheduleForFackSMS);
		   llTimeSchedule = (LinearLayout) findViewById(R.id.llTimeScheduleForFackSMS);
	   }
	   
	   private void addListener() {
		   findViewById(R.id.btnActiveForFackSMS).setOnClickListener(this);
		   findViewById(R.id.btnPickContactForFackSMS).setOnClickListener(this);
		   findViewById(R.id.btnCancelForFackSMS).setOnClickListener(this);
	   }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPickContactForFackSMS:
			Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
			pickContactIntent.setType(Phone.CONTENT_TYPE);
			startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
			break;
			case R.id.btnActiveForFackSMS:
				
				if (!edtNumber.getText().toString().equals("")) {
					if(!edtSMS.getText().toString().equals("")){
						if(isOnShake) {
							isActive = true;
							mOnShakeMsg = edtSMS.getText().toString();
							mOnShakeNumber = edtNumber.getText().toString();
						} else { 
							setScheduleForSMS();
						}
						finish();
					} else {
						util.displayToast("Please Write Message!");
					}
				} else {
					util.displayToast("Please Enter Number!");
				}
				break;

			case R.id.btnCancelForFackSMS:
				Intent i = new Intent(FackSMSAct.this, MainActivity.class);
				startActivity(i);
				finish();
				break;
				
		}
	}
	
	public void clear() {
		edtNumber.setText("");
		edtSMS.setText("");
		spTimeSchedule.setSelection(0);
		spRingTone.setSelection(0);
		isOnShake = false;
		isActive=false;
		((ToggleButton) findViewById(R.id.tBtnOnShakeForFackSMS))
		.setChecked(false);
	}
	
	public void setSpinnerValue() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_text,util.getTimeScheduleArray());
		spTimeSchedule.setAdapter(adapter);
		spTimeSchedule.setPrompt("select time!");
		adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
		
		pd = ProgressDialog.show(this, "", "Please wait...", true, false);
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				ringtone_array = util.getSMSNotificationTone();
				if (ringtone_array != null) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pd.dismiss();
			if (msg.what != 0) {
				fillRingTone();
			}
		}
	};
	
	public void fillRingTone() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinner_text, ringtone_array);
		spRingTone.setAdapter(adapter);
		spRingTone.setPrompt("select Ringtone!");
		adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
	}
	
	
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	     // Check which request we're responding to
	     if (requestCode == PICK_CONTACT_REQUEST) {
	         // Make sure the request was successful
	         if (resultCode == RESULT_OK) {
	        	 try {
		             // Get the URI that points to the selected contact
	        		 Uri contactUri = data.getData();// will get you the key to look up all other details
		             // We only need the NUMBER column
		             String[] projection = {Phone.NUMBER};
		             // Perform the query on the contact to get the NUMBER column
		             // CAUTION: The query() method should be called from a separate thread to avoid blocking
		             // your app's UI thread.
		             Cursor cursor = getContentResolver()
		                     .query(contactUri, projection, null, null, null);
		             cursor.moveToFirst();
		              // Retrieve the phone number from the NUMBER column
		             int column = cursor.getColumnIndex(Phone.NUMBER);
		             String number = cursor.getString(column);
		             edtNumber.setText(number);
				} catch (Exception e) {
					util.displayToast("Selected contact is Invalid!");
				}
	         }
	     }
	 }
		 
		
	public void setScheduleForSMS() {

		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, time);
		int mId = (int) System.currentTimeMillis();

		Intent i = new Intent(FackSMSAct.this, SendSMSService.class);
		i.putExtra("number", edtNumber.getText().toString());
		i.putExtra("ring", tune_path);
		i.putExtra("msg", edtSMS.getText().toString());

		PendingIntent pi = PendingIntent.getService(
				getApplicationContext(), mId, i, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getApplicationContext()
				.getSystemService(ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
	}
	    public void notifyNightModeOn() {
	    	SendSMSService.deliver(this, mOnShakeNumber, mOnShakeMsg, tune_path);
	    }
	    
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 boolean flag;
		 switch (keyCode) {
		 case KeyEvent.KEYCODE_BACK:
			 Intent i = new Intent(FackSMSAct.this, MainActivity.class);
			 startActivity(i);
			 finish();
			 flag = super.onKeyDown(keyCode, event);
			 break;
			 
		 default:
			 flag = super.onKeyDown(keyCode, event);
			 break;
		 }
		 return flag;
	 }
	    
}
