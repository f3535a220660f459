package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** Shows the splash ad once a loader is ready, else polls again until the timeout stops the polling. */
class SessionPollTask implements Runnable {
    final SplashAdManager owner;
    final long delayMillis;
    final long startTime;

    SessionPollTask(SplashAdManager owner, long delay, long startTime) {
        this.owner = owner;
        this.delayMillis = delay;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (owner.isReady()) {
            owner.release();
            return;
        }
        owner.scheduleRetry(delayMillis, SplashAdManager.TIMEOUT_POLL_INTERVAL_MS);
    }
}
