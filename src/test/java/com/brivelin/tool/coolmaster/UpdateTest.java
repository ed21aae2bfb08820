/*
 * Robolectric tests of the update offer, driven through UmengUpdateAgent.serverRelease. Each test
 * starts on Wi-Fi and publishes a release with release. The static field is cleared afterwards so
 * it cannot leak into later tests. A higher version code is offered, from the second start on, in
 * a dialog whose positive button opens the release path. Version code 1 gives no dialog at all.
 */
package com.brivelin.tool.coolmaster;

import static com.brivelin.tool.coolmaster.AppTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Before
	public void onWifi() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The agent's update reports status 2, and so offers nothing, unless the active network is
		// of Wi-Fi type.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}

	@After
	public void noRelease() {
		UmengUpdateAgent.serverRelease = null;
	}

	static void release(int versionCode) {
		UpdateResponse release = new UpdateResponse();
		release.versionCode = versionCode;
		// The version name follows the code, so 2 gives "1.2", the title the dialog test expects.
		release.version = "1." + versionCode;
		release.updateLog = "修复问题";
		release.path = "http://localhost/a.apk";
		UmengUpdateAgent.serverRelease = release;
	}

	@Test
	public void aNewerReleaseIsOfferedFromTheSecondStartOn() {
		release(2);
		start();
		// The first start must not offer the release; the offer is expected only from the second
		// start.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		MainActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本：1.2", shadowOf(dialog).getTitle());
		assertEquals("修复问题", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's posted button handling run before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://localhost/a.apk", download.getDataString());
	}

	@Test
	public void theSameReleaseIsNotOffered() {
		release(1);
		start();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
