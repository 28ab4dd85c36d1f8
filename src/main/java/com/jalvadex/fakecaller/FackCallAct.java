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
import android.provider.MediaStore;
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
public class FackCallAct extends Activity implements View.OnClickListener {

	static final int PICK_CONTACT_REQUEST = 1;
	static final int PICK_IMAGE_REQUEST = 2;
	private static final String[] CALL_TYPE = {"Incoming call", "Outgoing call"};
	private boolean isOnShake = false;
	private boolean isActive = false;
	private EditText edtName;
	private EditText edtNumber;
	private Spinner spCallType;
	private Spinner spRingTone;
	private Spinner spTimeSchedule;
	private LinearLayout llTimeSchedule;
	private Util util;
	private ShakeListener mShaker;
	private String[] ringtone_array;
	private int time = 5;
	private String tune_path = "0";
	private Intent mOnShakeIntent;
	private ProgressDialog pd;

	private Vibrator vibe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fack_call);
		bindView();
		addListener();
		spTimeSchedule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				time = util.getTime(position);
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spRingTone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
				if (position != 0) {
					tune_path = util.getRingToneUri(position).toString();
				} else {
					tune_path = "0";
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		((ToggleButton) findViewById(R.id.tBtnOnShakeForFackCall))
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				isOnShake = isChecked;
				llTimeSchedule.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				spTimeSchedule.setEnabled(!isChecked);
			}
		});
		mShaker = new ShakeListener(this);
		mShaker.setOnShakeListener(new ShakeListener.OnShakeListener() {
			public void onShake() {
				if (isOnShake) {
					if (isActive) {
						vibe.vibrate(100);
						getApplicationContext().startActivity(mOnShakeIntent);
						clear();
					} else {
						util.displayToast("Please Active Event!");
					}
				}
			}
		});

		setSpinnerValue();
	}

	private void bindView() {
		Util.setFont(this, findViewById(R.id.tvCALLTitle), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.textView2), "fonts/ERASMD.TTF");

		util = new Util(this);
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		edtName = (EditText) findViewById(R.id.edtContactNameForFackCall);
		edtNumber = (EditText) findViewById(R.id.edtContactNumberForFackCall);
		spCallType = (Spinner) findViewById(R.id.spCallTypeForFackCall);
		spRingTone = (Spinner) findViewById(R.id.spRingToneForFackCall);
		spTimeSchedule = (Spinner) findViewById(R.id.spTimeScheduleForFackCall);
		llTimeSchedule = (LinearLayout) findViewById(R.id.llTimeScheuleForFackCall);
	}

	private void addListener() {
		findViewById(R.id.btnActiveForFackCall).setOnClickListener(this);
		findViewById(R.id.btnContactNameForFackCall).setOnClickListener(this);
		findViewById(R.id.btnPickIconForFackCall).setOnClickListener(this);
		findViewById(R.id.btnCancelForFackCall).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnContactNameForFackCall:
			Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
			pickContactIntent.setType(Phone.CONTENT_TYPE);
			startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
			break;
		case R.id.btnPickIconForFackCall:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE_REQUEST);
			break;
		case R.id.btnActiveForFackCall:
			if (!edtNumber.getText().toString().equals("")) {
				if (isOnShake) {
					isActive = true;
					mOnShakeIntent = getCallIntent();
				} else {
					setScheduleForCall();
				}
				finish();
			} else {
				util.displayToast("Please Enter Number!");
			}
			break;
		case R.id.btnCancelForFackCall:
			startActivity(new Intent(FackCallAct.this, MainActivity.class));
			finish();
			break;
		}
	}

	public void clear() {
		edtName.setText("");
		edtNumber.setText("");
		spCallType.setSelection(0);
		spTimeSchedule.setSelection(0);
		spRingTone.setSelection(0);
		isOnShake = false;
		isActive = false;
		((ToggleButton) findViewById(R.id.tBtnOnShakeForFackCall)).setChecked(false);
	}

	public void setSpinnerValue() {
		ArrayAdapter<String> callTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text, CALL_TYPE);
		spCallType.setAdapter(callTypeAdapter);
		callTypeAdapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_text, util.getTimeScheduleArray());
		spTimeSchedule.setAdapter(adapter);
		spTimeSchedule.setPrompt("select time!");
		adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

		pd = ProgressDialog.show(this, "", "Please wait...", true, false);

		new Thread(new Runnable() {
			@Override
			public void run() {
				ringtone_array = util.getRingTone();
				handler.sendEmptyMessage(ringtone_array != null ? 1 : 0);
			}
		}).start();
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			pd.dismiss();
			if (msg.what != 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(FackCallAct.this, R.layout.spinner_text, ringtone_array);
				spRingTone.setAdapter(adapter);
				spRingTone.setPrompt("select Ringtone!");
				adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == PICK_IMAGE_REQUEST) {
			getSharedPreferences("MyPREFERENCES", 0).edit().putString("image_uri", data.getData().toString()).commit();
		} else if (requestCode == PICK_CONTACT_REQUEST) {
			try {
				String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
				Cursor cursor = getContentResolver().query(data.getData(), projection, null, null, null);
				cursor.moveToFirst();
				edtName.setText(cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME)));
				edtNumber.setText(cursor.getString(cursor.getColumnIndex(Phone.NUMBER)));
				cursor.close();
			} catch (Exception e) {
				util.displayToast("Selected contact is Invalid!");
			}
		}
	}

	/** The call screen that Active opens: incoming with its ringtone, or outgoing. */
	private Intent getCallIntent() {
		Intent i;
		if (spCallType.getSelectedItemPosition() == 0) {
			i = new Intent(getApplicationContext(), PopUpIncomingHtc.class);
			i.putExtra("ring", tune_path);
			i.putExtra("call_type", CALL_TYPE[0]);
		} else {
			i = new Intent(getApplicationContext(), PopUpOutgoingHtc.class);
		}
		i.putExtra("name", edtName.getText().toString());
		i.putExtra("number", edtNumber.getText().toString());
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return i;
	}

	public void setScheduleForCall() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.SECOND, time);
		int mId = (int) System.currentTimeMillis();

		PendingIntent pi = PendingIntent.getActivity(
				getApplicationContext(), mId, getCallIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) getApplicationContext()
				.getSystemService(ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(FackCallAct.this, MainActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
