/*
 * Finishes the tracked activity when run by the posted handler, then reports to the callback, if
 * one was given.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle;

import android.app.Activity;

import app.ads.loader.AdLoader;

class FinishActivityTask implements Runnable {
    final AdLoader callback;
    final ActivityTracker tracker;
    final boolean finishOnDone;

    FinishActivityTask(ActivityTracker tracker, AdLoader callback, boolean finishOnDone) {
        this.tracker = tracker;
        this.callback = callback;
        this.finishOnDone = finishOnDone;
    }

    @Override
    public void run() {
        // Rechecked at run time because during the delay the activity may be collected, destroyed
        // or replaced by a new creation.
        if (tracker.activityRef == null || tracker.activityRef.get() == null || tracker.destroyed) return;
        Activity activity = tracker.activityRef.get();
        activity.finish();
        if (callback != null) {
            // finishOnDone is the success value given to scheduleFinish, passed on unchanged.
            callback.onActivityFinished(finishOnDone);
        }
    }
}
