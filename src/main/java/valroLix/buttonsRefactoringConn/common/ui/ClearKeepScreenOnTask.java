/*
 * Clears FLAG_KEEP_SCREEN_ON from one activity's window. AppActivityStack posts it with
 * runOnUiThread so that the window is touched on the UI thread.
 */
package valroLix.buttonsRefactoringConn.common.ui;

import android.app.Activity;
import android.view.WindowManager;

class ClearKeepScreenOnTask implements Runnable {

	final AppActivityStack stack;

	final Activity activity;

	ClearKeepScreenOnTask(AppActivityStack stack, Activity activity) {

		this.stack = stack;
		this.activity = activity;

	}

	@Override
	public void run() {

		this.activity.getWindow()
		.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

}
