package app.ads.loader;

class DispatchTask2 implements Runnable {
    final RequestThrottler viewManager;
    final PendingAction pending;
    DispatchTask2(RequestThrottler mmmh, PendingAction lmm) {
        viewManager = mmmh;
        pending = lmm;
    }

    @Override
    public void run() {
        viewManager.finishTask(pending);
    }
}
