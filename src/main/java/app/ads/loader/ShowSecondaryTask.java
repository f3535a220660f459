package app.ads.loader;

class ShowSecondaryTask implements Runnable {
    final AdLoader controller;
    ShowSecondaryTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showSecondaryChain();
    }
}
