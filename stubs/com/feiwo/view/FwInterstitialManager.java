// Stand-in for an interstitial ad SDK: plain, it shows no ad.
package com.feiwo.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class FwInterstitialManager {

	public static void init(Context context, String key) {
	}

	public static void showInterstitial(Activity activity) {
		Log.d("FwInterstitialManager", "interstitial requested");
	}
}
