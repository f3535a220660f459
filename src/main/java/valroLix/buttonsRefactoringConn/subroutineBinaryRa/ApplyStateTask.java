/*
 * Applies a paused flag to AdScheduler. It stores the flag, asks HandlerRegistry to stop all
 * handlers, and then picks a primary handler. When paused, that handler is the saved one and the
 * schedule store also gets the new threshold; otherwise it is the handler for the current
 * activity.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.common.util.CommonUtils;

class ApplyStateTask implements Runnable {

    final boolean paused;
    final int threshold;

    ApplyStateTask(boolean paused, int threshold) {
        this.paused = paused;
        this.threshold = threshold;
    }

    @Override
    public void run() {
        AdScheduler.paused = paused;

        // The stop request goes out before a new primary handler is selected, whichever branch
        // follows.
        HandlerRegistry.postStopAll();

        if (paused) {

            HandlerRegistry.selectPrimaryHandler(AdScheduler.savedHandler);

            CounterStore cacheStore = AdScheduler.scheduleStore;

            // The schedule store can be null, and in that case the threshold is dropped rather
            // than kept.
            if (cacheStore != null) {
                cacheStore.setThreshold(threshold);
            }

        } else {
            HandlerRegistry.selectPrimaryHandler(CommonUtils.handlerFor(AdScheduler.currentActivity));
        }
    }
}
