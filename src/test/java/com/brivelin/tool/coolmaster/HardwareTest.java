/*
 * Robolectric tests of the hardware-cooling prompts, which are selected by PromptActivity's TAG
 * extra. tap clicks a prompt's action button and returns the intent it started, or null if none.
 * prompt builds the activity for such an intent or tag. Chains like prompt(tap(prompt(0)))
 * therefore follow a user from screen to screen, and shared preferences carry the trial count and
 * points between steps.
 */
package com.brivelin.tool.coolmaster;

import static com.brivelin.tool.coolmaster.AppTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.c2dm.androida.os.pobnxc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HardwareTest {

	final Context app = RuntimeEnvironment.getApplication();

	static PromptActivity prompt(Intent intent) {
		return Robolectric.buildActivity(PromptActivity.class, intent).setup().get();
	}

	PromptActivity prompt(int tag) {
		return prompt(new Intent(app, PromptActivity.class).putExtra("TAG", tag));
	}

	// taps the prompt's button and returns the prompt it opens
	static Intent tap(PromptActivity prompt) {
		prompt.findViewById(R.id.actionButton).performClick();
		return shadowOf(prompt).getNextStartedActivity();
	}

	@Test
	public void theTrialGivesThreeStartsThenEnds() {
		// Each round spends one of the three trials. The started prompt (tag 1) appears, the count
		// drops to left and a hardware time is saved; the started prompt's own button then opens
		// nothing and closes it.
		for (int left = 2; left >= 0; left--) {
			PromptActivity started = prompt(tap(prompt(0)));
			assertEquals(1, started.getIntent().getIntExtra("TAG", -1));
			assertEquals(left, HardwareActivity.getFreeTimes(app));
			assertTrue(MainActivity.getHardwareTime(app) > 0);
			assertNull(tap(started));
			assertTrue(started.isFinishing());
		}
		// With 0 trials left, the tap closes the prompt and leads to the trial-ended title while
		// the count stays 0.
		PromptActivity start = prompt(0);
		PromptActivity ended = prompt(tap(start));
		assertTrue(start.isFinishing());
		assertEquals("试用结束，免费获取", text(ended, R.id.titleText));
		assertEquals(0, HardwareActivity.getFreeTimes(app));
	}

	@Test
	public void fiftyPointsActivateForGood() {
		// 60 points are awarded, 50 are spent on activation, and 10 remain.
		pobnxc.getInstance(app).awardPoints(60);
		PromptActivity points = prompt(2);
		Intent next = tap(points);
		assertTrue(points.isFinishing());
		assertTrue(HardwareActivity.isEnabled(app));
		assertEquals(10, pobnxc.getInstance(app).queryPoints());
		// Opening the started prompt while activated spends no trial, so the count stays 3 and
		// later taps on tag 0 keep reaching tag 1.
		prompt(next);
		assertEquals(3, HardwareActivity.getFreeTimes(app));
		assertEquals(1, tap(prompt(0)).getIntExtra("TAG", -1));
	}

	@Test
	public void helpWithoutPointsOpensTheOfferWall() {
		MainActivity activity = start();
		activity.findViewById(R.id.help).performClick();
		PromptActivity points = prompt(shadowOf(activity).getNextStartedActivity());
		assertEquals("亲，免费获取", text(points, R.id.titleText));
		// Without points the tap starts no screen; it only shows the offer wall's toast and leaves
		// the prompt open.
		assertNull(tap(points));
		assertEquals("积分墙：当前积分 0", ShadowToast.getTextOfLatestToast());
		assertFalse(HardwareActivity.isEnabled(app));
		assertFalse(points.isFinishing());
	}

	@Test
	public void afterAnUpgradeThePointsMustBeGotAgain() {
		// reset stores -1, which is neither a trial left nor 0, so tag 0 leads to the points
		// prompt with the upgrade title.
		HardwareActivity.reset(app);
		PromptActivity points = prompt(tap(prompt(0)));
		assertEquals(2, points.getIntent().getIntExtra("TAG", -1));
		assertEquals("已升级，请重新获取", text(points, R.id.titleText));
	}
}
