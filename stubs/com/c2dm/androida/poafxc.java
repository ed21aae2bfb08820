// Stand-in for an ad SDK's entry point: plain, it serves no ads.
package com.c2dm.androida;

import android.content.Context;

public class poafxc {

	private static final poafxc instance = new poafxc();

	public static poafxc getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
	}
}
