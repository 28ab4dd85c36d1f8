package com.jalvadex.fakecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

	private Context app = RuntimeEnvironment.getApplication();

	private PopUpIncomingHtc ring(String ring, Uri tone) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(3000, 0));
		Intent intent = new Intent(app, PopUpIncomingHtc.class).putExtra("name", "Ann").putExtra("number", "555-0100")
				.putExtra("ring", ring).putExtra("call_type", "Incoming call");
		PopUpIncomingHtc act = Robolectric.buildActivity(PopUpIncomingHtc.class, intent).setup().get();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(act.mp).getState());
		return act;
	}

	private static ContentValues lastCallLogEntry(Activity act) {
		ContentValues values = shadowOf(act.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals("5550100", values.getAsString(CallLog.Calls.NUMBER));
		return values;
	}

	@Test
	public void answeredCallShowsTheTimerAndEndLogsIt() {
		PopUpIncomingHtc act = ring("0", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		assertFalse(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("Ann", ((TextView) act.findViewById(R.id.nameTV)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		act.findViewById(R.id.wait_answer).performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(act.mp).getState());
		assertEquals(View.VISIBLE, act.findViewById(R.id.time).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.answer_calls).getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.end_call).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		act.findViewById(R.id.end_call).performClick();
		ContentValues entry = lastCallLogEntry(act);
		assertEquals(CallLog.Calls.INCOMING_TYPE, (int) entry.getAsInteger(CallLog.Calls.TYPE));
		assertEquals(5, (long) entry.getAsLong(CallLog.Calls.DURATION));
		assertTrue(act.isFinishing());
	}

	@Test
	public void declinedOrUnansweredCallIsMissed() throws InterruptedException {
		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		PopUpIncomingHtc act = ring(tone.toString(), tone);
		act.findViewById(R.id.wait_endcall).performClick();
		assertEquals(CallLog.Calls.MISSED_TYPE, (int) lastCallLogEntry(act).getAsInteger(CallLog.Calls.TYPE));
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(R.drawable.sym_call_missed, shadowOf(notifications).getNotification(1).icon);
		assertTrue(act.isFinishing());

		act = ring(tone.toString(), tone);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(CallLog.Calls.MISSED_TYPE, (int) lastCallLogEntry(act).getAsInteger(CallLog.Calls.TYPE));
		for (int i = 0; i < 200 && !act.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(act.isFinishing());
	}

	@Test
	public void unplayableRingtoneStillShowsTheCall() {
		Uri tone = Uri.parse("content://media/internal/audio/media/8");
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, tone), new IOException("deleted"));
		Intent intent = new Intent(app, PopUpIncomingHtc.class).putExtra("name", "Ann").putExtra("number", "555-0100")
				.putExtra("ring", tone.toString()).putExtra("call_type", "Incoming call");
		PopUpIncomingHtc act = Robolectric.buildActivity(PopUpIncomingHtc.class, intent).setup().get();
		act.findViewById(R.id.wait_endcall).performClick();
		assertEquals(CallLog.Calls.MISSED_TYPE, (int) lastCallLogEntry(act).getAsInteger(CallLog.Calls.TYPE));
	}

	@Test
	public void savedPhotoIsShown() throws Exception {
		File photo = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		app.getSharedPreferences("MyPREFERENCES", 0).edit().putString("image_uri", Uri.fromFile(photo).toString()).commit();
		PopUpIncomingHtc act = ring("0", RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		assertTrue(act.findViewById(R.id.llCentreScreen).getBackground() instanceof BitmapDrawable);
		assertEquals(View.INVISIBLE, act.findViewById(R.id.llDefaultUser).getVisibility());
	}

	@Test
	public void outgoingCallShowsTheCalleeAndEndLogsIt() {
		Intent intent = new Intent(app, PopUpOutgoingHtc.class).putExtra("name", "Ann").putExtra("number", "555-0100");
		PopUpOutgoingHtc act = Robolectric.buildActivity(PopUpOutgoingHtc.class, intent).setup().get();
		assertEquals("555-0100", ((TextView) act.findViewById(R.id.numberTVForOutgoing)).getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		act.findViewById(R.id.end_callForOutgoing).performClick();
		ContentValues entry = lastCallLogEntry(act);
		assertEquals(CallLog.Calls.OUTGOING_TYPE, (int) entry.getAsInteger(CallLog.Calls.TYPE));
		assertEquals(4, (long) entry.getAsLong(CallLog.Calls.DURATION));
		assertTrue(act.isFinishing());
	}
}
