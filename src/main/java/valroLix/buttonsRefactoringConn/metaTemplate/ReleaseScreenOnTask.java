package valroLix.buttonsRefactoringConn.metaTemplate;

/**
 * Runnable that calls releaseScreenOn on its owner. Posted from onPause, it runs on the main
 * looper after the pause callback returns.
 */
class ReleaseScreenOnTask implements Runnable {
    final IntegrateHandler owner;

    ReleaseScreenOnTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.releaseScreenOn();
    }
}
