package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

/** Starts the delayed interstitial's helper on the main thread. */
class InitializeOnUiTask implements Runnable {
    final Activity activity;

    InitializeOnUiTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        collEqui.helper.initialize(activity);
    }
}
