/*
 * Asks the package manager for the named package's launch intent and starts it from the stored
 * activity.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.content.Intent;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

/** Starts the app with the given package (process) name, if it is installed. */
class LaunchAppTask implements Runnable {
    final Activity activity;
    final String processName;

    LaunchAppTask(Activity activity, String processName) {
        this.activity = activity;
        this.processName = processName;
    }

    @Override
    public void run() {
        try {
            Intent intent = this.activity.getPackageManager().getLaunchIntentForPackage(this.processName);
            // A null intent means there is nothing to launch, so nothing starts.
            if (intent != null) {
                this.activity.startActivity(intent);
            }
        } catch (Exception e) {
            DebugLog.error("LaunchAppTask", e.getMessage());
        }
    }
}
