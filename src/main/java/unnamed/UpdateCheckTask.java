/*
 * Runnable that registers a fresh UpdateResultListener and asks UmengUpdateAgent to check for a
 * release. The listener gets the activity back through the static getActivity, to parent the
 * update dialog.
 */
package unnamed;

import com.brivelin.tool.coolmaster.MainActivity;
import com.brivelin.tool.coolmaster.UpdateResultListener;
import com.umeng.update.UmengUpdateAgent;

public class UpdateCheckTask implements Runnable {

	private final MainActivity activity;

	public UpdateCheckTask(MainActivity activity) {
		this.activity = activity;
	}

	public static MainActivity getActivity(UpdateCheckTask task) {
		return task.activity;
	}

	@Override
	public void run() {
		// Registered first, because update reports its result to whichever listener is set at that
		// moment.
		UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
		UmengUpdateAgent.update(activity);
	}
}
