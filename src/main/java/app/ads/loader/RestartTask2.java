package app.ads.loader;

class RestartTask2 implements Runnable {
    final AdLoader controller;

    RestartTask2(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordStartTimes(controller.getPlacementName());
        controller.onResetState();
    }
}
