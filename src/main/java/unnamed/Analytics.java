/*
 * Thin static wrappers that forward activity resume, pause and named events to Umeng's
 * MobclickAgent analytics.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Analytics {

	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	public static void onEvent(Context context, String event) {
		MobclickAgent.onEvent(context, event);
	}
}
