package app.ads.loader;

class PollTask implements Runnable {

    final AdLoader controller;

    PollTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.onPreload();
    }
}
