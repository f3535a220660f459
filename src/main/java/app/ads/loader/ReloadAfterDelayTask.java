package app.ads.loader;

class ReloadAfterDelayTask implements Runnable {
    final long delay;
    final AdLoader controller;

    ReloadAfterDelayTask(AdLoader controller, long delay) {
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public void run() {
        controller.reloadAfter(delay);
    }
}
