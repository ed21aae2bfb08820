/*
 * Start button. With no saved cool time it begins a run. With a cool time and a positive hardware
 * time it only toasts that cooling is already on. Otherwise it opens prompt tag 0.
 */
package unnamed;

import android.view.View;

import com.brivelin.tool.coolmaster.MainActivity;
import com.brivelin.tool.coolmaster.PromptActivity;

public class StartClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public StartClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (MainActivity.getCoolTime(activity) == 0) {
			MainActivity.beginCooling(activity);
		} else if (MainActivity.getHardwareTime(activity) > 0) {
			ToastUtil.show(activity, "已开启散热功能，无需重新开启");
		} else {
			PromptActivity.open(activity, 0);
		}
	}
}
