/*
 * Main screen's help button: opens PromptActivity with tag 2, which HardwareTest shows as the
 * points prompt.
 */
package unnamed;

import android.view.View;

import com.brivelin.tool.coolmaster.MainActivity;
import com.brivelin.tool.coolmaster.PromptActivity;

public class HelpClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public HelpClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PromptActivity.open(activity, 2);
	}
}
