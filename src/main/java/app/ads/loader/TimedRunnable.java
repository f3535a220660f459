/*
 * Calls the owner's scheduleRefresh with the delay fixed when this task was built.
 */
package app.ads.loader;

class TimedRunnable implements Runnable {
    final AdLoader owner;
    final long delay;

    TimedRunnable(AdLoader owner, long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        owner.scheduleRefresh(delay);
    }
}
