package app.ads.loader;

class LoadPrimaryTask implements Runnable {

    final AdLoader controller;

    LoadPrimaryTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        this.controller.onPreload();
    }
}
