/*
 * Runnable posted to the UI thread that calls initialize on the bridge from
 * immutabilityNested.getBridge(), with the activity captured at construction and false as the
 * flag.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ShowDialogRunnable implements Runnable {
    final UiRunnerTask task;
    final Activity activity;

    ShowDialogRunnable(UiRunnerTask task, Activity activity) {
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void run() {
        immutabilityNested.getBridge().initialize(this.activity, false);
    }
}
