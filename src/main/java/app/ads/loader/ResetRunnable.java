package app.ads.loader;

class ResetRunnable implements Runnable {
    final AdLoader owner;

    ResetRunnable(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleTimeoutCheck();
    }
}
