/*
 * Hardware prompt button. Users with activation or trials left go to the started prompt (tag 1).
 * Otherwise a count of 0 opens tag 3, and any other count, such as reset's -1, opens the points
 * prompt (tag 2). It finishes the current prompt in every case.
 */
package unnamed;

import android.view.View;

import com.brivelin.tool.coolmaster.HardwareActivity;
import com.brivelin.tool.coolmaster.PromptActivity;

public class StartHardwareListener implements View.OnClickListener {

	private final PromptActivity activity;

	public StartHardwareListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int freeTimes = HardwareActivity.getFreeTimes(activity);
		if (HardwareActivity.isEnabled(activity) || freeTimes > 0) {
			PromptActivity.open(activity, 1);
		} else {
			// TAG = 3 为试用结束
			PromptActivity.open(activity, freeTimes == 0 ? 3 : 2);
		}
		activity.finish();
	}
}
