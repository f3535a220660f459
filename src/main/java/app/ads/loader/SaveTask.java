package app.ads.loader;

class SaveTask implements Runnable {
    final AdLoader controller;

    SaveTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.saveState(controller.getPlacementName());
        controller.onPause();
    }
}
