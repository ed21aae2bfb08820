/*
 * Reads the UMENG_CHANNEL manifest meta-data into the static channel and sets initMark to 1 once
 * that read succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppEnv {

	public static String channel;
	public static int initMark;

	public static void init(Context context) {
		try {
			channel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
			initMark = 1;
		} catch (PackageManager.NameNotFoundException e) {
			// When the package is not found, initMark keeps its previous value and channel is left
			// unchanged.
			e.printStackTrace();
		}
	}
}
