package com.jalvadex.fakecaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void splashOpensMenuAfterFiveSeconds() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jalvadex.fakecaller");
		Activity splash = Robolectric.buildActivity(LoadingAppActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		Activity menu = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TextView title = menu.findViewById(R.id.tvTitle);
		assertEquals("fonts/ERASMD.TTF", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
	}

	private static Intent click(Activity menu, int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuButtonsStartTheirIntents() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Uri getMore = Uri.parse("market://search?q=pub:" + Util.DEV_ACC_NAME);
		assertEquals(getMore, click(menu, R.id.btnGetmore).getData());
		assertEquals(getMore, click(menu, R.id.imgGetMore).getData());
		assertEquals(Uri.parse("market://details?id=com.jalvadex.fakecaller"), click(menu, R.id.btnRateUsForMainMenu).getData());
		assertEquals(Uri.parse("https://docs.example/privacy-policy"), click(menu, R.id.tvPolicy).getData());
		Intent share = click(menu, R.id.btnShare);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Fake Caller"));
		assertEquals(FackSMSAct.class.getName(), click(menu, R.id.btnFackSMSForMainMenu).getComponent().getClassName());
		assertEquals(FackCallAct.class.getName(), click(menu, R.id.btnFackeCallForMainMenu).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void rateUsFallsBackToTheWebWithoutAMarket() {
		Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.jalvadex.fakecaller");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(menu.getApplication()).checkActivities(true);
		assertEquals(web, click(menu, R.id.btnRateUsForMainMenu).getData());
	}
}
