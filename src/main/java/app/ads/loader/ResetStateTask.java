package app.ads.loader;

class ResetStateTask implements Runnable {
    final AdLoader controller;

    ResetStateTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordStartTimes(controller.getPlacementName());
        controller.onResetState();
    }
}
