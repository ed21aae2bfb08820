/*
 * Receives the update check's status code and shows UpdateDialog over the task's MainActivity only
 * for status 0. Statuses 1 to 3 are just logged, and any other value does nothing.
 */
package com.brivelin.tool.coolmaster;

import com.umeng.update.UpdateResponse;

import unnamed.LogUtil;
import unnamed.UpdateDialog;
import unnamed.UpdateCheckTask;
import unnamed.UpdateListener;

public class UpdateResultListener implements UpdateListener {

	final UpdateCheckTask task;

	public UpdateResultListener(UpdateCheckTask task) {
		this.task = task;
	}

	@Override
	public void onUpdateResult(int updateStatus,UpdateResponse updateInfo) {
		switch (updateStatus) {
		case 0: // has update
			// Only this branch reads updateInfo, which UpdateDialog dereferences for its title,
			// log and path.
			UpdateDialog.show(UpdateCheckTask.getActivity(task), updateInfo);
			break;
		case 1: // has no update
			LogUtil.log(MainActivity.logTag, "友盟自动更新：没有更新");
			break;
		case 2: // none wifi
			LogUtil.log(MainActivity.logTag, "友盟自动更新：没有wifi连接， 只在wifi下更新");
			break;
		case 3: // time out
			LogUtil.log(MainActivity.logTag, "友盟自动更新：超时");
			break;
		}
	}
}
