package app.ads.loader;

class FinishTask implements Runnable {
    final AdLoader controller;

    FinishTask(AdLoader controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.showPrimaryChain();
    }
}
