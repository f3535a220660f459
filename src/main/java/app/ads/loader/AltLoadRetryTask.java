package app.ads.loader;

class AltLoadRetryTask implements Runnable {
    final AltLoadTask owner;

    AltLoadRetryTask(AltLoadTask y) {
        owner = y;
    }

    @Override
    public void run() {
        AltLoadTask y = owner;
        y.loader.notifyError(y.tag, y.detail);
    }
}
