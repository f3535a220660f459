package app.ads.loader;

class InitTask implements Runnable {
    final AdLoader controller;
    InitTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showSecondaryChain();
    }
}
