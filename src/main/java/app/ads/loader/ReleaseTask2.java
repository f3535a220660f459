package app.ads.loader;

class ReleaseTask2 implements Runnable {
    final AdLoader controller;

    ReleaseTask2(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onPrepare();
    }
}
