package com.jalvadex.fakecaller;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		bindView();
		addListener();
	}
	
	private void bindView() {
		Util.setFont(this, findViewById(R.id.tvTitle), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.btnFackeCallForMainMenu), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.btnFackSMSForMainMenu), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.btnRateUsForMainMenu), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.btnGetmore), "fonts/ERASMD.TTF");
		Util.setFont(this, findViewById(R.id.btnShare), "fonts/ERASMD.TTF");
	}
	
	private void addListener() {
		findViewById(R.id.btnFackeCallForMainMenu).setOnClickListener(this);
		findViewById(R.id.btnFackSMSForMainMenu).setOnClickListener(this);
		findViewById(R.id.btnRateUsForMainMenu).setOnClickListener(this);
		findViewById(R.id.btnGetmore).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		findViewById(R.id.imgGetMore).setOnClickListener(this);
		findViewById(R.id.tvPolicy).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.imgGetMore:
			loadGetMore();
			break;
			
			case R.id.btnFackeCallForMainMenu:
			loadFakeCall();
			break;
			
			case R.id.btnFackSMSForMainMenu:
			loadFakeSMS();
			break;
			
			case R.id.btnRateUsForMainMenu:
			loadRateUs();
			break;
			
			case R.id.btnGetmore:
			loadGetMore();
			break;
			
			case R.id.btnShare:
			loadShare();
			break;
			
			case R.id.tvPolicy:
				loadPrivacy();
				break;


		default:
			break;
		}		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void loadPrivacy() {
		
		Intent intentR = new Intent(Intent.ACTION_VIEW);
		intentR.setData(Uri.parse("https://docs.example/privacy-policy"));	
		startActivity(intentR);
		
	}
	
	private void loadShare() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Get free  "+getString(R.string.app_name)+" at here : https://play.google.com/store/apps/details?id="+getPackageName());
		shareIntent.setType("text/plain");
		startActivity(shareIntent);
	}
	
	private void loadGetMore() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:"+Util.DEV_ACC_NAME));
		startActivity(intent);
	}
	
	private void loadRateUs() {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
		} catch (ActivityNotFoundException anf) {
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}
	
	private void loadFakeSMS() {
		Intent i = new Intent(MainActivity.this, FackSMSAct.class);
		startActivity(i);
		finish();
	}
	
	private void loadFakeCall() {
		Intent i = new Intent(MainActivity.this, FackCallAct.class);
		startActivity(i);
		finish();
	}

	private void showGetMoreDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialogc);
		dialog.show();

		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);

		TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
		tv_message.setText("Get more application?");

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setText("Yes");
		btn_no.setText("No");

		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loadGetMore();
				dialog.dismiss();
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	private void showShareDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialogc);
		dialog.show();

		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);

		TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
		tv_message.setText("Share this application?");

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setText("Yes");
		btn_no.setText("No");

		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loadShare();
				dialog.dismiss();
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	private void showRateDialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);

		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_dialogc);
		dialog.show();

		TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);

		TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
		tv_message.setText("Rate this application?");

		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setText("Rate");
		btn_no.setText("Not Now");

		btn_yes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				loadRateUs();
				dialog.dismiss();
			}
		});
		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
	}

	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			finish();
		}
	};
}
