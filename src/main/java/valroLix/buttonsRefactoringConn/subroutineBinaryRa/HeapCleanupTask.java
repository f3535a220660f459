/*
 * Runnable whose only action is to call SessionHelper.clearStateHelper.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class HeapCleanupTask implements Runnable {

    HeapCleanupTask() {
    }

    @Override
    public void run() {
        SessionHelper.clearStateHelper();
    }
}
