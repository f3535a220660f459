package app.ads.loader;

class AltLoadRetryTask implements Runnable {
    final AltLoadTask owner;

    AltLoadRetryTask(AltLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loader.notifyError(owner.tag, owner.detail);
    }
}
