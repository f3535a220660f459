package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import host.activity.tracking.ActivityTracker;
import host.activity.tracking.HostActivity;

class ActivityFetchTask implements Runnable {

    ActivityFetchTask() {
    }

    @Override
    public void run() {
        AdRegistry.currentActivity = (HostActivity) ActivityTracker.getCurrentActivity();
    }
}
