/*
 * Handles the ad button. With a connected active network it requests an interstitial and sets
 * MainActivity's pending-show flag; ActionButtonTest sees that flag counted in showCount after a
 * pause and resume. Without a network it only toasts.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.brivelin.tool.coolmaster.MainActivity;
import com.feiwo.view.FwInterstitialManager;

public class ActionButtonListener implements View.OnClickListener {

	private final MainActivity activity;

	public ActionButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// getActiveNetworkInfo returns null when there is no default network, which is why the
		// check below tests for null.
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			FwInterstitialManager.showInterstitial(activity);
			MainActivity.setPendingShow(activity, true);
		} else {
			ToastUtil.show(activity, "网络不可用，请检查网络连接");
		}
	}
}
