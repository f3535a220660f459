/*
 * Runnable that clears headerDriver.pending first and then calls headerDriver.refreshAll.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class DelayedRefreshTask implements Runnable {

    DelayedRefreshTask() {
    }

    @Override
    public void run() {
        headerDriver.pending = false;
        headerDriver.refreshAll();
    }
}
