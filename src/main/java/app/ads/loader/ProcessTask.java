/*
 * Runnable that calls AdLoader.processPending when run, so the call can be scheduled.
 */
package app.ads.loader;

class ProcessTask implements Runnable {
    final AdLoader controller;
    ProcessTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.processPending();
    }
}
