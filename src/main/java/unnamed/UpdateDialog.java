/*
 * Builds and shows a dialog with the release's version and update log. Its positive button opens
 * the release path with an ACTION_VIEW intent; its negative button only dismisses it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.umeng.update.UpdateResponse;

public class UpdateDialog {

	public static void show(final Activity activity, final UpdateResponse updateInfo) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本：" + updateInfo.version)
				.setMessage(updateInfo.updateLog)
				.setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.path))))
				.setNegativeButton("以后再说", null)
				.show();
	}
}
