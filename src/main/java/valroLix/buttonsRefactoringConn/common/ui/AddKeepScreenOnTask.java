/*
 * Sets FLAG_KEEP_SCREEN_ON on one activity's window. AppActivityStack posts it with runOnUiThread
 * so that the window changes on the UI thread.
 */
package valroLix.buttonsRefactoringConn.common.ui;

import android.app.Activity;
import android.view.WindowManager;

class AddKeepScreenOnTask implements Runnable {

	final AppActivityStack stack;
	
	final Activity activity;

	AddKeepScreenOnTask(AppActivityStack stack, Activity activity) {

		this.stack = stack;
		this.activity = activity;

	}

	@Override
	public void run() {

		this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

	}

}
