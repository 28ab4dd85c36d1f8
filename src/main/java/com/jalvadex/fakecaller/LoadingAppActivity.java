package com.jalvadex.fakecaller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

public class LoadingAppActivity extends Activity {

	private CountDownTimer mCountDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.apploading );
		createTimer(5000);

	}

	protected void startApp() {
		Log.i( "LOAD", "onStart");
		Intent i = new Intent(LoadingAppActivity.this, MainActivity.class);
		startActivity(i);
		finish();

	}

	private void createTimer(long milliseconds) {
		Log.i( "LOAD", "createTimer");
		if( mCountDownTimer!=null )
			mCountDownTimer.cancel();

		mCountDownTimer = new CountDownTimer( milliseconds , 50) {

			@Override
			public void onTick(long millisUntilFinished) {
				Log.i("LOAD", "onTick " + millisUntilFinished);
			}

			@Override
			public void onFinish() {
				Log.i("LOAD", "onFinish");
				startApp();				
			}
		};
		mCountDownTimer.start();
	}


}
