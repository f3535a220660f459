/*
 * Runnable that calls AdLoader.showPrimaryChain when run, so the call can be scheduled.
 */
package app.ads.loader;

class ShowPrimaryTask implements Runnable {
    final AdLoader controller;

    ShowPrimaryTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showPrimaryChain();
    }
}
