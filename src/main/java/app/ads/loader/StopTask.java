package app.ads.loader;

class StopTask implements Runnable {
    final AdLoader controller;
    StopTask(AdLoader h) {
        controller = h;
    }

    @Override
    public void run() {
        controller.onSessionStart();
    }
}
