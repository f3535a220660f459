/*
 * Records load times for the loader's placement name first, then calls refresh on the same loader.
 */
package app.ads.loader;

class RefillTask implements Runnable {
    final AdLoader controller;
    RefillTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.recordLoadTimes(controller.getPlacementName());
        controller.refresh();
    }
}
