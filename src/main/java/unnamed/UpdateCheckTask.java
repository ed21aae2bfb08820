package unnamed;

import com.brivelin.tool.coolmaster.MainActivity;
import com.brivelin.tool.coolmaster.MainActivity$1$1;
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
		UmengUpdateAgent.setUpdateListener(new MainActivity$1$1(this));
		UmengUpdateAgent.update(activity);
	}
}
