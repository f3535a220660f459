package app.ads.loader;

class AttachTask implements Runnable {
    final RequestThrottler viewManager;
    final PendingAction pending;
    AttachTask(RequestThrottler mmmh, PendingAction lmm) {
        viewManager = mmmh;
        pending = lmm;
    }

    @Override
    public void run() {
        viewManager.execute(pending);
    }
}
