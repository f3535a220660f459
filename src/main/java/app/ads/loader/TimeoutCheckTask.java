/*
 * Wraps the owner's scheduleTimeoutCheck call so it can be posted and run later.
 */
package app.ads.loader;

class TimeoutCheckTask implements Runnable {
    final AdLoader owner;

    TimeoutCheckTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleTimeoutCheck();
    }
}
