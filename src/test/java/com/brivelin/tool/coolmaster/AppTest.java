/*
 * Robolectric tests of MainActivity covering launch, battery updates, upgrade handling, the back
 * key and the resumed cooling state. It also holds helpers that CoolTest and HardwareTest import
 * statically. Temperatures are read off the screen by matching each digit view's background
 * against the activity's digit drawables. A view holding none of them therefore shows up as -1 in
 * the string.
 */
package com.brivelin.tool.coolmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Milliseconds in one minute, used to back-date saved times.
	 */
	static final long MINUTE = 60 * 1000;

	final Context app = RuntimeEnvironment.getApplication();

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String digits(MainActivity activity, int... ids) {
		String shown = "";
		for (int id : ids) {
			// Each digit's index is appended as text, so backgrounds digits[3], digits[0] and
			// digits[0] give "300".
			shown += Arrays.asList(MainActivity.getDigitDrawables(activity)).indexOf(activity.findViewById(id).getBackground());
		}
		return shown;
	}

	static String temperature(MainActivity activity) {
		return digits(activity, R.id.hundreds, R.id.tens, R.id.ones);
	}

	@Test
	public void launcherStartsMainScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// A fresh launch shows 300 with status icon 0, the not-cooling texts and the help icon on
		// the action button.
		assertEquals("300", temperature(activity));
		assertSame(MainActivity.getStatusDrawables(activity)[0], activity.findViewById(R.id.status).getBackground());
		assertEquals("未开启散热功能", text(activity, R.id.statusText));
		assertEquals("温度较高，请立即散热", text(activity, R.id.messageText));
		assertEquals(R.drawable.helpbtn, shadowOf(activity.findViewById(R.id.actionButton).getBackground()).getCreatedFromResId());
	}

	@Test
	public void batteryTemperatureIsShown() {
		MainActivity activity = start();
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 456));
		// The registered receiver runs only when the main looper is drained, so idle must come
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(456, MainActivity.baseLimit);
		assertEquals("456", temperature(activity));
		// 456 also switches the message from the launch text to the "very high" one.
		assertEquals("温度很高，请立即散热", text(activity, R.id.messageText));
	}

	@Test
	public void upgradeClearsHardwareActivation() {
		// Activation and both times are set before launch so the upgrade handling has something to
		// clear. Afterwards trials read -1, the value reset stores.
		HardwareActivity.setEnabled(app, true);
		MainActivity.saveCoolTime(app, System.currentTimeMillis());
		MainActivity.saveHardwareTime(app, System.currentTimeMillis());
		start();
		assertFalse(HardwareActivity.isEnabled(app));
		assertEquals(-1, HardwareActivity.getFreeTimes(app));
		assertEquals(0, MainActivity.getCoolTime(app));
		assertEquals(0, MainActivity.getHardwareTime(app));
	}

	@Test
	public void backWarnsOnlyWhileCooling() {
		MainActivity activity = start();
		// The click begins a run, during which back only warns and the activity stays open.
		activity.findViewById(R.id.startLayout).performClick();
		activity.onBackPressed();
		assertEquals("正在散热中，请勿关闭!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// A fresh activity with no run finishes on back.
		activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumeShowsTheLoweredTemperatureUntilTheCoolingLapses() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		MainActivity.savePercent(app, 10);
		// With percent 10 and a cool time 75 s back, the resume redraws the lowered value 279.
		MainActivity.saveCoolTime(app, System.currentTimeMillis() - 75 * 1000);
		controller.pause().resume();
		assertEquals("279", temperature(activity));

		// A hardware start 61 minutes back is cleared to 0 on resume. A cool time 15 * MINUTE / 2
		// back, that is 450000 ms, shows 294.
		MainActivity.saveHardwareTime(app, System.currentTimeMillis() - 61 * MINUTE);
		MainActivity.saveCoolTime(app, System.currentTimeMillis() - 15 * MINUTE / 2);
		controller.pause().resume();
		assertEquals("294", temperature(activity));
		assertEquals(0, MainActivity.getHardwareTime(app));

		// Another resume, now with the hardware time at 0, clears the cool time and returns to the
		// not-cooling text and 300.
		controller.pause().resume();
		assertEquals(0, MainActivity.getCoolTime(app));
		assertEquals("未开启散热功能", text(activity, R.id.statusText));
		assertEquals("300", temperature(activity));
	}
}
