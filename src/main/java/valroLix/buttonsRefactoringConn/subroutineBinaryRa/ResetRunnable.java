package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

/** After an ad hides, waits out the banner throttle; otherwise replays the banner bar at once. */
class ResetRunnable implements Runnable {
    final boolean afterHide;

    ResetRunnable(boolean afterHide) {
        this.afterHide = afterHide;
    }

    @Override
    public void run() {
        if (afterHide && !ThrottleTimer.isExpired()) {
            headerDriver.scheduleReset();
            return;
        }
        headerDriver.refreshAll();
    }
}
