/*
 * Runnable that asks the shared bridge to close the ad for an activity, a placement id and an ad
 * type, with each id lowered by one before the call.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class PositionRunnable implements Runnable {

    final Activity activity;
    final int placementId;
    final int adType;

    PositionRunnable(Activity activity, int placementId, int adType) {
        this.activity = activity;
        this.placementId = placementId;
        this.adType = adType;
    }

    @Override
    public void run() {
        // For example, placementId 1 and adType 2 reach closeAd as 0 and 1.
        immutabilityNested.bridge.closeAd(activity, placementId - 1, adType - 1);
    }
}
