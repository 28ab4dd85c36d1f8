package com.jalvadex.fakecaller;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

/** Started by the alarm that FackSMSAct sets; deliver also serves its on-shake notifyNightModeOn. */
public class SendSMSService extends Service {

	private static final int MY_NOTIFICATION_ID = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		deliver(this, intent.getStringExtra("number"), intent.getStringExtra("msg"), intent.getStringExtra("ring"));
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/** Puts the SMS in the inbox and posts its notification with the tone; "0" is the default tone. */
	static void deliver(Context context, String number, String msg, String ring) {
		ContentValues values = new ContentValues();
		values.put("address", number);
		values.put("body", msg);
		context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);

		Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
		notificationIntent.setType("vnd.android-dir/mms-sms");
		notificationIntent.putExtra("address", number);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

		Notification notification = new Notification(R.drawable.sms_icon, "SMS", System.currentTimeMillis());
		if (ring.equals("0")) {
			notification.defaults |= Notification.DEFAULT_SOUND;
		} else {
			notification.sound = Uri.parse(ring);
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context.getApplicationContext(), number, msg, contentIntent);
		((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE)).notify(MY_NOTIFICATION_ID, notification);
	}
}
