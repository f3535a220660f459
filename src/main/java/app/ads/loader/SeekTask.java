package app.ads.loader;

class SeekTask implements Runnable {
    final long position;
    final AdLoader controller;

    SeekTask(AdLoader controller, long position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void run() {
        controller.scheduleLoad(position);
    }
}
