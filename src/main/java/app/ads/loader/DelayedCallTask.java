/*
 * A Runnable that passes the delay fixed at construction to the AdLoader's reloadSecondaryAfter
 * each time it runs.
 */
package app.ads.loader;

class DelayedCallTask implements Runnable {

    final AdLoader controller;
    final long delayMillis;

    DelayedCallTask(AdLoader controller, long delayMillis) {
        this.controller = controller;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        controller.reloadSecondaryAfter(this.delayMillis);
    }
}
