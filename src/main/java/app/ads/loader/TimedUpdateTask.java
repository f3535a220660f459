package app.ads.loader;

class TimedUpdateTask implements Runnable {
    final long delay;
    final AdLoader controller;

    TimedUpdateTask(AdLoader controller, long delay) {
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public void run() {
        controller.scheduleDelayed(delay);
    }
}
