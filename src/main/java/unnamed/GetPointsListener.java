/*
 * Points-prompt button. With at least 50 offer-wall points it spends them, turns activation on,
 * opens the started prompt (tag 1) and closes itself. Otherwise it opens the offer wall and stays
 * open.
 */
package unnamed;

import android.view.View;

import com.brivelin.tool.coolmaster.HardwareActivity;
import com.brivelin.tool.coolmaster.PromptActivity;
import com.c2dm.androida.os.pobnxc;

public class GetPointsListener implements View.OnClickListener {

	private static final int ACTIVATE_POINTS = 50;

	private final PromptActivity activity;

	public GetPointsListener(PromptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		pobnxc offers = pobnxc.getInstance(activity);
		// Exactly 50 is enough and leaves 0; HardwareTest awards 60 and expects 10 left
		// afterwards.
		if (offers.queryPoints() >= ACTIVATE_POINTS) {
			offers.spendPoints(ACTIVATE_POINTS);
			HardwareActivity.setEnabled(activity, true);
			PromptActivity.open(activity, 1);
			activity.finish();
		} else {
			offers.showOffers();
		}
	}
}
