/*
 * Runnable that, when run, tells the throttler to finish the pending action it was built with.
 */
package app.ads.loader;

class ThrottleTimeoutTask implements Runnable {
    final RequestThrottler throttler;
    final PendingAction pending;
    ThrottleTimeoutTask(RequestThrottler throttler, PendingAction action) {
        this.throttler = throttler;
        pending = action;
    }

    @Override
    public void run() {
        throttler.finishTask(pending);
    }
}
