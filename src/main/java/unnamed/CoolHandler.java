/*
 * Applies the cooling animation to MainActivity's views, one message at a time. BLINK alternates
 * the status icon every 500 ms while cooling. STEP carries CoolThread's progress in arg1 and
 * redraws the two-digit gauge and the lowered temperature. END restores the start controls, sets
 * the finished icon and text, and saves the cool time and percent.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivelin.tool.coolmaster.MainActivity;

public class CoolHandler extends Handler {

	public static final int BLINK = 0;
	public static final int STEP = 1;
	public static final int END = 2;

	private final MainActivity activity;

	public CoolHandler(MainActivity activity) {
		// Bound to the main looper so that messages posted from CoolThread's background thread
		// change views on the UI thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Drawable[] statusDrawables = MainActivity.getStatusDrawables(activity);
		switch (msg.what) {
		case BLINK:
			// The blink loop ends itself: once END clears the cooling flag, the next BLINK posts
			// no successor.
			if (MainActivity.isCooling(activity)) {
				int ticks = MainActivity.getTicks(activity);
				// ticks % 2 picks drawable 0 or 1; index 2 is left for the finished state set at
				// END.
				MainActivity.getStatusView(activity).setBackgroundDrawable(statusDrawables[ticks % 2]);
				MainActivity.setTicks(activity, ticks + 1);
				sendEmptyMessageDelayed(BLINK, 500);
			}
			break;
		case STEP:
			int progress = msg.arg1;
			MainActivity.setProgress(activity, progress);
			Drawable[] digits = MainActivity.getDigitDrawables(activity);
			// Tens and units of the progress, so progress 37 shows digits[3] on the left and
			// digits[7] on the right.
			MainActivity.getGaugeLeft(activity).setBackgroundDrawable(digits[progress / 10]);
			MainActivity.getGaugeRight(activity).setBackgroundDrawable(digits[progress % 10]);
			// Integer maths lowers the value linearly and reaches target minus coolAmount at
			// progress == coolPercent. For example, target 300, amount 30, percent 10 and progress
			// 5 give 300 - 150/10 = 285.
			MainActivity.updateTemperatureOf(activity, MainActivity.getTargetValue(activity) - MainActivity.getCoolAmount(activity) * progress / MainActivity.getCoolPercent(activity), 0);
			break;
		case END:
			MainActivity.setCooling(activity, false);
			View spinner = MainActivity.getSpinner(activity);
			spinner.clearAnimation();
			spinner.setVisibility(View.INVISIBLE);
			RelativeLayout startLayout = MainActivity.getStartLayout(activity);
			startLayout.setVisibility(View.VISIBLE);
			startLayout.setEnabled(true);
			MainActivity.getStatusView(activity).setBackgroundDrawable(statusDrawables[2]);
			MainActivity.getStatusText(activity).setText("已开启散热功能");
			// StartClickListener checks this saved time before allowing another run; AppTest's
			// resume case redraws from the saved time and percent.
			MainActivity.saveCoolTime(activity, System.currentTimeMillis());
			MainActivity.savePercent(activity, MainActivity.getCoolPercent(activity));
			break;
		}
	}
}
