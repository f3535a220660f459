/*
 * Runnable that hands the delay it was built with to the loader's fetchAfterDelay when it runs.
 */
package app.ads.loader;

class DelayedStartLoadTask implements Runnable {
    final long delay;
    final AdLoader controller;

    DelayedStartLoadTask(AdLoader controller, long delay) {
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public void run() {
        controller.fetchAfterDelay(delay);
    }
}
