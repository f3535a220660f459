/*
 * A Runnable that calls the held AdLoader's onPrepare each time it runs.
 */
package app.ads.loader;

class PrepareShowTask implements Runnable {
    final AdLoader controller;

    PrepareShowTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onPrepare();
    }
}
