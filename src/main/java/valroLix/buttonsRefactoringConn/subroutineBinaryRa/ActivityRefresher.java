/*
 * Wraps an activity in a Runnable that, when run, passes it to the shared bridge's onPause.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ActivityRefresher implements Runnable {
    final Activity activity;

    ActivityRefresher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.onPause(this.activity);
    }

}
