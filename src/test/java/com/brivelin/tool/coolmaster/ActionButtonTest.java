/*
 * Robolectric checks of the main screen's ad button. tapAndComeBack builds MainActivity, clicks
 * the button, pauses and resumes, and returns the drawable resource the button ends with. With the
 * default network the show counter rises by one and the icon is one of iconIds. With no active
 * network the button keeps helpbtn, a toast explains why, and the counter is unchanged.
 */
package com.brivelin.tool.coolmaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionButtonTest {

	// taps the ad button, leaves and comes back; returns the button's background
	static int tapAndComeBack() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		View button = controller.get().findViewById(R.id.actionButton);
		button.performClick();
		// The count and icon change around leaving and returning, so both are read only after this
		// pause and resume.
		controller.pause().resume();
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void withANetworkTheShowIsCounted() {
		// showCount is static and may carry over between tests, so each test compares against the
		// value it read first.
		int shown = MainActivity.showCount;
		int icon = tapAndComeBack();
		assertEquals(shown + 1, MainActivity.showCount);
		assertTrue(Arrays.stream(MainActivity.iconIds).anyMatch(id -> id == icon));
	}

	@Test
	public void withoutANetworkNothingIsShown() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		int shown = MainActivity.showCount;
		assertEquals(R.drawable.helpbtn, tapAndComeBack());
		assertEquals("网络不可用，请检查网络连接", ShadowToast.getTextOfLatestToast());
		assertEquals(shown, MainActivity.showCount);
	}
}
