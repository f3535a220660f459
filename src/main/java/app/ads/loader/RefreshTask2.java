package app.ads.loader;

class RefreshTask2 implements Runnable {
    final AdLoader controller;
    RefreshTask2(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordLoadTimes(controller.getPlacementName());
        controller.refresh();
    }
}
