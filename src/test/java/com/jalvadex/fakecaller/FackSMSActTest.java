package com.jalvadex.fakecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FackSMSActTest {

	private Context app = RuntimeEnvironment.getApplication();
	private SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	private FackSMSAct act;

	@Before
	public void openScreen() throws InterruptedException {
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Robolectric.setupContentProvider(TestProvider.class, "media");
		act = Robolectric.buildActivity(FackSMSAct.class).setup().get();
		TestProvider.waitForTones(act.findViewById(R.id.spRingToneForFackSMS));
	}

	private void fill(String number, String message) {
		((EditText) act.findViewById(R.id.edtNumberForFackSMS)).setText(number);
		((EditText) act.findViewById(R.id.edtMsgForFackSMS)).setText(message);
	}

	private Notification lastNotification() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	private static void assertSmsInInbox(ShadowContentResolver resolver, String number, String message) {
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
		assertEquals(Uri.parse("content://sms/inbox"), insert.getUri());
		assertEquals(number, insert.getContentValues().getAsString("address"));
		assertEquals(message, insert.getContentValues().getAsString("body"));
	}

	@Test
	public void scheduledSmsArrivesAfterTheChosenDelayWithTheChosenTone() {
		fill("555-0100", "Call me");
		((Spinner) act.findViewById(R.id.spTimeScheduleForFackSMS)).setSelection(2);
		((Spinner) act.findViewById(R.id.spRingToneForFackSMS)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		long now = System.currentTimeMillis();
		act.findViewById(R.id.btnActiveForFackSMS).performClick();
		assertTrue(act.isFinishing());

		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(now + 30000, alarm.getTriggerAtMs(), 1000);
		Intent started = shadowOf(alarm.operation).getSavedIntent();
		SendSMSService service = Robolectric.buildService(SendSMSService.class, started).create().startCommand(0, 1).get();

		assertSmsInInbox(shadowOf(service.getContentResolver()), "555-0100", "Call me");
		Notification notification = lastNotification();
		assertEquals(Uri.parse("content://media/internal/audio/media/7"), notification.sound);
		assertEquals(R.drawable.sms_icon, notification.icon);
	}

	@Test
	public void emptyNumberOrMessageIsRefused() {
		act.findViewById(R.id.btnActiveForFackSMS).performClick();
		assertEquals("Please Enter Number!", ShadowToast.getTextOfLatestToast());
		fill("555-0100", "");
		act.findViewById(R.id.btnActiveForFackSMS).performClick();
		assertEquals("Please Write Message!", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}

	private void shake(float acceleration) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 0, acceleration}).build());
	}

	@Test
	public void shakeDeliversTheSmsOnceActive() {
		act.findViewById(R.id.tBtnOnShakeForFackSMS).performClick();
		shake(40);
		assertEquals("Please Active Event!", ShadowToast.getTextOfLatestToast());
		fill("555-0100", "Call me");
		act.findViewById(R.id.btnActiveForFackSMS).performClick();
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

		shake(SensorManager.GRAVITY_EARTH);
		assertTrue(shadowOf(act.getContentResolver()).getInsertStatements().isEmpty());
		shake(40);
		assertSmsInInbox(shadowOf(act.getContentResolver()), "555-0100", "Call me");
		assertTrue((lastNotification().defaults & Notification.DEFAULT_SOUND) != 0);
	}

	@Test
	public void pickedContactFillsTheNumber() {
		Robolectric.setupContentProvider(TestProvider.class, "com.android.contacts");
		act.findViewById(R.id.btnPickContactForFackSMS).performClick();
		Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(Phone.CONTENT_TYPE, pick.getType());
		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		assertEquals("555-0100", ((EditText) act.findViewById(R.id.edtNumberForFackSMS)).getText().toString());

		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://none/1")));
		assertEquals("Selected contact is Invalid!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelAndBackReturnToMenu() {
		act.findViewById(R.id.btnCancelForFackSMS).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		FackSMSAct other = Robolectric.buildActivity(FackSMSAct.class).setup().get();
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}
}
