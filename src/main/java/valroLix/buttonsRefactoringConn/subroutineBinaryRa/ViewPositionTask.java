package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

/** Shows the ad at a 1-based placement on the main thread. */
class ViewPositionTask implements Runnable {
    final Activity activity;
    final int position;
    final int entityId;

    ViewPositionTask(Activity activity, int position, int entityId) {
        this.activity = activity;
        this.position = position;
        this.entityId = entityId;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.showPlacement(activity, position - 1, entityId - 1, "", false);
    }
}
