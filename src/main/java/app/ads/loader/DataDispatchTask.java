package app.ads.loader;

class DataDispatchTask implements Runnable {
    final PendingAction action;
    final RequestThrottler handler;

    DataDispatchTask(RequestThrottler handler, PendingAction action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void run() {
        handler.execute(action);
    }
}
