/*
 * For each loader, one with retry enabled that is not yet retrying is marked retrying and told to
 * retry after the interval; any other loader makes the owner schedule a repeat pass.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.loader.AdLoader;

/** Preloads for the interval ad: starts each loader's retry, and polls again while one is not retrying. */
class SessionStartTask implements Runnable {
    final AdTimerManager owner;
    final long intervalMillis;
    final long delayMillis;

    SessionStartTask(AdTimerManager owner, long interval, long delay) {
        this.owner = owner;
        this.intervalMillis = interval;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        boolean scheduled = false;
        for (AdLoader h : invokeFoSchedule.moduleMap.values()) {
            if (h.isRetryEnabled() && !h.isRetrying()) {
                h.setRetrying(true);
                h.retryAfter(this.intervalMillis);
            } else if (!scheduled) {
                this.owner.scheduleRepeat(this.intervalMillis, this.delayMillis);
                scheduled = true;
            }
        }
    }
}
