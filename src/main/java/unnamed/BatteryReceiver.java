/*
 * Handles battery-changed broadcasts for MainActivity. Outside a cooling run it stores the battery
 * temperature in the static baseLimit and redraws it when no cool time is saved.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.brivelin.tool.coolmaster.MainActivity;

public class BatteryReceiver extends BroadcastReceiver {

	private final MainActivity activity;

	public BatteryReceiver(MainActivity activity) {
		this.activity = activity;
	}

	// 电池温度以 0.1 度为单位
	@Override
	public void onReceive(Context context, Intent intent) {
		if (MainActivity.isCooling(activity)) {
			return;
		}
		// A broadcast without the extra keeps the old value. AppTest sends 456 and expects "456"
		// on screen.
		MainActivity.baseLimit = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, MainActivity.baseLimit);
		if (MainActivity.getCoolTime(activity) == 0) {
			MainActivity.updateTemperatureOf(activity, MainActivity.baseLimit, 0);
		}
	}
}
