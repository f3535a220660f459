/*
 * Runnable that, when run, calls runNow on the shared helper held by collEqui.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class FlushTask implements Runnable {
    final UiRunnerTask task;

    FlushTask(UiRunnerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        collEqui.helper.runNow();
    }
}
