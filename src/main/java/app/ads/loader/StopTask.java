package app.ads.loader;

class StopTask implements Runnable {
    final AdLoader controller;
    StopTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showOverlay();
    }
}
