/*
 * A Runnable that only calls the held AdLoader's requestLoad each time it runs.
 */
package app.ads.loader;

class ResumeTask implements Runnable {

    final AdLoader controller;

    ResumeTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.requestLoad();
    }
}
