package app.ads.loader;

class FlushTask implements Runnable {
    final AdLoader owner;

    FlushTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.startLoad();
    }
}
