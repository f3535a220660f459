package app.ads.loader;

class ResetFlagRunnable implements Runnable {
    final CooldownGate loadState;
    final Runnable action;
    ResetFlagRunnable(CooldownGate mt, Runnable runnable) {
        loadState = mt;
        action = runnable;
    }

    @Override
    public void run() {
        loadState.shown = false;
        action.run();
    }
}
