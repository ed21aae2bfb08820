/*
 * Background thread that splits the cooling duration into coolPercent equal sleeps. After each
 * sleep it posts a STEP carrying progress 1 through coolPercent, then posts END.
 */
package unnamed;

import android.os.SystemClock;

import com.brivelin.tool.coolmaster.MainActivity;

public class CoolThread extends Thread {

	private final MainActivity activity;

	public CoolThread(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int coolPercent = MainActivity.getCoolPercent(activity);
		// Integer division, so 5000 ms over 20 steps gives 250 ms each; a coolPercent of 0 would
		// throw ArithmeticException here.
		long step = MainActivity.getCoolDuration(activity) / coolPercent;
		for (int progress = 1; progress <= coolPercent; progress++) {
			SystemClock.sleep(step);
			activity.handler.obtainMessage(CoolHandler.STEP, progress, 0).sendToTarget();
		}
		activity.handler.sendEmptyMessage(CoolHandler.END);
	}
}
