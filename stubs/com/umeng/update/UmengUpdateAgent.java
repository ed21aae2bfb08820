// Stand-in for the old Umeng update SDK and its server; the server's release is serverRelease,
// none at first: only a test or a try sets it.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import unnamed.UpdateListener;

public class UmengUpdateAgent {

	public static UpdateResponse serverRelease;

	private static UpdateListener listener;

	public static void setUpdateListener(UpdateListener updateListener) {
		listener = updateListener;
	}

	// status 0: newer release, 1: no newer release, 2: not on Wi-Fi
	public static void update(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || info.getType() != ConnectivityManager.TYPE_WIFI) {
			listener.onUpdateResult(2, null);
			return;
		}
		try {
			int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			if (serverRelease != null && serverRelease.versionCode > installed) {
				listener.onUpdateResult(0, serverRelease);
			} else {
				listener.onUpdateResult(1, null);
			}
		} catch (PackageManager.NameNotFoundException e) {
			listener.onUpdateResult(3, null);
		}
	}
}
