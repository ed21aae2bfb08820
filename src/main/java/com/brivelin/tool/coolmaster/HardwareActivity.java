/*
 * Keeps the hardware-cooling activation flag and the free-trial count in the default shared
 * preferences, writing each change with a synchronous commit. markStarted records the start time
 * through MainActivity and, unless activation is on, spends one trial.
 */
package com.brivelin.tool.coolmaster;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

// 硬件降温的激活与免费试用次数；不是界面，没有 Activity 启动它
public class HardwareActivity {

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean isEnabled(Context context) {
		return prefs(context).getBoolean("hardware_enabled", false);
	}

	public static void setEnabled(Context context, boolean enabled) {
		prefs(context).edit().putBoolean("hardware_enabled", enabled).commit();
	}

	public static int getFreeTimes(Context context) {
		// Gives 3 trials when nothing has been written yet; the -1 that reset stores is told apart
		// from 0 by StartHardwareListener.
		return prefs(context).getInt("free_times", 3);
	}

	// 升级后为 -1：提示“已升级，请重新获取”
	public static void reset(Context context) {
		prefs(context).edit().putInt("free_times", -1).commit();
	}

	public static void markStarted(Context context) {
		MainActivity.saveHardwareTime(context, System.currentTimeMillis());
		if (!isEnabled(context)) {
			// Reads and then writes, so 3 becomes 2. With activation on, the count is left alone,
			// which is why HardwareTest still sees 3 after activating.
			prefs(context).edit().putInt("free_times", getFreeTimes(context) - 1).commit();
		}
	}
}
