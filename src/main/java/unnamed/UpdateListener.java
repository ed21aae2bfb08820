/*
 * Callback through which the update agent reports a status code together with the release details.
 */
package unnamed;

import com.umeng.update.UpdateResponse;

public interface UpdateListener {

	void onUpdateResult(int updateStatus, UpdateResponse updateInfo);
}
