package app.ads.loader;

class InitTask implements Runnable {
    final AdLoader controller;
    InitTask(AdLoader h) {
        controller = h;
    }

    @Override
    public void run() {
        controller.onShown2();
    }
}
