package valroLix.soForward.escapeItDevice;

import android.app.Activity;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Tells the analytics listeners that the activity is (again) in use. */
class ActivityStartTask implements Runnable {
    final Activity activity;

    ActivityStartTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CallbackDispatcher.onActivityCreated(this.activity);
    }
}
