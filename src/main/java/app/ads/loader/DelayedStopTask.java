package app.ads.loader;

class DelayedStopTask implements Runnable {
    final long delay;
    final AdLoader controller;

    DelayedStopTask(AdLoader controller, long delay) {
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public void run() {
        controller.fetchAfterDelay(delay);
    }
}
