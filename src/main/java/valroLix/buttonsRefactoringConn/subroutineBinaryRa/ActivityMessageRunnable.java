/*
 * Runnable that holds an activity, a placement id, an ad type and a target, and passes them to the
 * shared bridge's showPlacement when run, with both numbers lowered by one and the last flag
 * false.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ActivityMessageRunnable implements Runnable {

    final Activity activity;
    final int placementId;
    final int adType;
    final String target;

    ActivityMessageRunnable(Activity activity, int placementId, int adType, String target) {
        this.activity = activity;
        this.placementId = placementId;
        this.adType = adType;
        this.target = target;
    }

    @Override
    public void run() {
        // Both ids are decremented here, so placementId 3 and adType 1 reach showPlacement as 2
        // and 0, and callers should pass the higher values.
        immutabilityNested.bridge.showPlacement(activity, placementId - 1, adType  - 1, target, false);
    }
}
