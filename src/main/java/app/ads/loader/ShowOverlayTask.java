/*
 * Runnable that calls AdLoader.showOverlay when run, so the call can be scheduled.
 */
package app.ads.loader;

class ShowOverlayTask implements Runnable {
    final AdLoader controller;
    ShowOverlayTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showOverlay();
    }
}
