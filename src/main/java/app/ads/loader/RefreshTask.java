package app.ads.loader;

class RefreshTask implements Runnable {
    final AdLoader controller;

    RefreshTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordRefresh(controller.getPlacementName());
        controller.performRefresh();
    }
}
