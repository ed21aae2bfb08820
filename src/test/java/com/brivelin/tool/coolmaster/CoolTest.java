/*
 * Robolectric tests of the start button. The first taps it and lets a real CoolThread run, then
 * checks the gauge, the temperature, the blink, the restored controls and the saved time and
 * percent. The second saves a cool time and checks two paths: with a hardware time the tap gives a
 * toast and no prompt, and without one it opens prompt tag 0 and starts no cooling.
 */
package com.brivelin.tool.coolmaster;

import static com.brivelin.tool.coolmaster.AppTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoolTest {

	@Test
	public void tapRunsAWholeCooling() throws Exception {
		MainActivity activity = start();
		View startLayout = activity.findViewById(R.id.startLayout);
		View spinner = activity.findViewById(R.id.spinner);
		startLayout.performClick();
		assertEquals("正在散热中...", text(activity, R.id.statusText));
		assertFalse(startLayout.isEnabled());

		// CoolThread posts from its own thread, so the looper is idled every 10 ms for STEP and
		// END to be handled. The loop is capped at 1000 rounds, about ten seconds.
		for (int i = 0; i < 1000 && MainActivity.isCooling(activity); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		int percent = MainActivity.getCoolPercent(activity);
		// The final STEP leaves the gauge on coolPercent itself, so percent 25 reads "25".
		assertEquals(String.valueOf(percent), digits(activity, R.id.gaugeLeft, R.id.gaugeRight));
		// The final STEP draws the value fully lowered, so percent 25 expects 300 - 75 = 225.
		assertEquals(String.valueOf(300 - 300 * percent / 100), temperature(activity));
		// At least one BLINK must have been handled during the run.
		assertTrue(MainActivity.getTicks(activity) > 0);
		assertEquals(View.INVISIBLE, spinner.getVisibility());
		assertEquals(View.VISIBLE, startLayout.getVisibility());
		assertTrue(startLayout.isEnabled());
		assertSame(MainActivity.getStatusDrawables(activity)[2], activity.findViewById(R.id.status).getBackground());
		assertEquals("已开启散热功能", text(activity, R.id.statusText));
		assertTrue(MainActivity.getCoolTime(activity) > 0);
		assertEquals(percent, MainActivity.getPercent(activity));
	}

	@Test
	public void tapWhileACoolingIsInForce() {
		MainActivity activity = start();
		MainActivity.saveCoolTime(activity, System.currentTimeMillis());
		MainActivity.saveHardwareTime(activity, System.currentTimeMillis());
		activity.findViewById(R.id.startLayout).performClick();
		assertEquals("已开启散热功能，无需重新开启", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		MainActivity.saveHardwareTime(activity, 0);
		activity.findViewById(R.id.startLayout).performClick();
		assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("TAG", -1));
		assertFalse(MainActivity.isCooling(activity));
	}
}
