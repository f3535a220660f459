package app.ads.loader;

class ProcessTask implements Runnable {
    final AdLoader controller;
    ProcessTask(AdLoader h) {
        controller = h;
    }

    @Override
    public void run() {
        controller.processPending();
    }
}
