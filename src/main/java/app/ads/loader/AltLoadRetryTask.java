package app.ads.loader;

class AltLoadRetryTask implements Runnable {
    final AltLoadTask owner;

    AltLoadRetryTask(AltLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.reloadSecondaryAfterClose(owner.tag, owner.detail);
    }
}
