package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** The interval ad's clock: when the interval has passed it tries a show, then checks again later. */
class DelayedTask implements Runnable {
    final AdTimerManager owner;
    final long intervalMillis;
    final long delayMillis;

    DelayedTask(AdTimerManager owner, long interval, long delay) {
        this.owner = owner;
        this.intervalMillis = interval;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        if (AdTimerManager.isIntervalPassed()) {
            this.owner.reset();
        }
        this.owner.scheduleDelayed(this.intervalMillis, this.delayMillis);
    }
}
