/*
 * Runnable that starts a session on the shared bridge for the captured activity when run, so the
 * call can be posted to a handler.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class StartSessionRunnable implements Runnable {

    final Activity activity;

    StartSessionRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.startSession(activity);
    }
}
