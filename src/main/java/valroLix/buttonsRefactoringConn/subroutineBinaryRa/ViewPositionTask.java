package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

/** Shows the ad at a 1-based placement on the main thread. */
class ViewPositionTask implements Runnable {
    final Activity activity;
    final int placementId;
    final int adType;

    ViewPositionTask(Activity activity, int placementId, int adType) {
        this.activity = activity;
        this.placementId = placementId;
        this.adType = adType;
    }

    @Override
    public void run() {
        immutabilityNested.bridge.showPlacement(activity, placementId - 1, adType - 1, "", false);
    }
}
