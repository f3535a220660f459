/*
 * Runnable wrapper that lets a PendingAction be handed to RequestThrottler.execute later, on
 * whatever thread runs it.
 */
package app.ads.loader;

class AttachTask implements Runnable {
    final RequestThrottler throttler;
    final PendingAction pending;
    AttachTask(RequestThrottler throttler, PendingAction action) {
        this.throttler = throttler;
        pending = action;
    }

    @Override
    public void run() {
        throttler.execute(pending);
    }
}
