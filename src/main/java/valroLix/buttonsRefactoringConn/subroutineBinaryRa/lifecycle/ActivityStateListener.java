/*
 * Receives dispatched events and sets the tracker's canFinish flag, which scheduleFinish checks
 * before posting any finish; any event id other than 10 or 11 leaves the flag unchanged.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle;

import valroLix.iteCallback.dialogFir.slotInt.EventListener;

class ActivityStateListener implements EventListener {
    final ActivityTracker tracker;

    ActivityStateListener(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(int eventId, Object message) {
        // event 10 allows finishing the tracked activity, event 11 forbids it
        if (10 == eventId) {
            tracker.canFinish = true;
        } else if (11 == eventId) {
            tracker.canFinish = false;
        }
    }
}
