package app.ads.loader;

class LoadRetryTask implements Runnable {
    final LoadTask2 owner;
    LoadRetryTask(LoadTask2 h) {
        owner = h;
    }

    @Override
    public void run() {
        LoadTask2 h = owner;
        h.loader.runAsync(h.tag, h.detail);
    }
}
