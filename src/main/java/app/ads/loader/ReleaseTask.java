package app.ads.loader;

class ReleaseTask implements Runnable {
    final AdLoader owner;

    ReleaseTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadAd3();
    }
}
