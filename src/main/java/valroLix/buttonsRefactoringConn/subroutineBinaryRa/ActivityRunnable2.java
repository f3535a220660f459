package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ActivityRunnable2 implements Runnable {

    final Activity activity;

    ActivityRunnable2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.startSession(activity);
    }
}
