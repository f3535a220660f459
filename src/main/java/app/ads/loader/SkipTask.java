package app.ads.loader;

class SkipTask implements Runnable {
    final AdLoader owner;

    SkipTask(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onStart();
    }
}
