/*
 * Click listener that only finishes the activity it was given, closing that screen.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ConfirmListener implements View.OnClickListener {

	private final Activity activity;

	public ConfirmListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
