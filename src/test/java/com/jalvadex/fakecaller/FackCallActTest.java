package com.jalvadex.fakecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FackCallActTest {

	private Context app = RuntimeEnvironment.getApplication();
	private SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	private ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private FackCallAct act;

	@Before
	public void openScreen() throws InterruptedException {
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Robolectric.setupContentProvider(TestProvider.class, "media");
		act = Robolectric.buildActivity(FackCallAct.class).setup().get();
		TestProvider.waitForTones(act.findViewById(R.id.spRingToneForFackCall));
	}

	private void fill(String name, String number) {
		((EditText) act.findViewById(R.id.edtContactNameForFackCall)).setText(name);
		((EditText) act.findViewById(R.id.edtContactNumberForFackCall)).setText(number);
	}

	@Test
	public void activeSchedulesTheChosenCallScreen() {
		fill("Ann", "555-0100");
		((Spinner) act.findViewById(R.id.spTimeScheduleForFackCall)).setSelection(1);
		((Spinner) act.findViewById(R.id.spRingToneForFackCall)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		long now = System.currentTimeMillis();
		act.findViewById(R.id.btnActiveForFackCall).performClick();
		assertTrue(act.isFinishing());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(now + 10000, alarm.getTriggerAtMs(), 1000);
		Intent call = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(PopUpIncomingHtc.class.getName(), call.getComponent().getClassName());
		assertEquals("Ann", call.getStringExtra("name"));
		assertEquals("555-0100", call.getStringExtra("number"));
		assertEquals("content://media/internal/audio/media/7", call.getStringExtra("ring"));
		assertEquals("Incoming call", call.getStringExtra("call_type"));

		act = Robolectric.buildActivity(FackCallAct.class).setup().get();
		fill("Bob", "555-0199");
		((Spinner) act.findViewById(R.id.spCallTypeForFackCall)).setSelection(1);
		act.findViewById(R.id.btnActiveForFackCall).performClick();
		call = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
		assertEquals(PopUpOutgoingHtc.class.getName(), call.getComponent().getClassName());
		assertEquals("555-0199", call.getStringExtra("number"));
	}

	@Test
	public void emptyNumberIsRefused() {
		fill("Ann", "");
		act.findViewById(R.id.btnActiveForFackCall).performClick();
		assertEquals("Please Enter Number!", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isFinishing());
		assertNull(alarms.getNextScheduledAlarm());
	}

	@Test
	public void shakeOpensTheCallOnceActive() {
		fill("Ann", "555-0100");
		act.findViewById(R.id.tBtnOnShakeForFackCall).performClick();
		act.findViewById(R.id.btnActiveForFackCall).performClick();
		assertNull(alarms.getNextScheduledAlarm());
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {30, 30, 0}).build());
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PopUpIncomingHtc.class.getName(), call.getComponent().getClassName());
		assertEquals("0", call.getStringExtra("ring"));
	}

	@Test
	public void pickedContactAndPhotoAreKept() {
		Robolectric.setupContentProvider(TestProvider.class, "com.android.contacts");
		act.findViewById(R.id.btnContactNameForFackCall).performClick();
		Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
		assertEquals("Ann", ((EditText) act.findViewById(R.id.edtContactNameForFackCall)).getText().toString());
		assertEquals("555-0100", ((EditText) act.findViewById(R.id.edtContactNumberForFackCall)).getText().toString());

		act.findViewById(R.id.btnPickIconForFackCall).performClick();
		pick = shadowOf(act).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri photo = Uri.parse("content://media/external/images/media/3");
		shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo.toString(), app.getSharedPreferences("MyPREFERENCES", 0).getString("image_uri", ""));
	}

	@Test
	public void cancelAndBackReturnToMenu() {
		act.findViewById(R.id.btnCancelForFackCall).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		FackCallAct other = Robolectric.buildActivity(FackCallAct.class).setup().get();
		other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
		assertTrue(other.isFinishing());
	}
}
