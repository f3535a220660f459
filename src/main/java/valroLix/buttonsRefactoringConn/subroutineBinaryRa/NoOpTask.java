/*
 * A Runnable whose run method does nothing when executed.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class NoOpTask implements Runnable {
    NoOpTask() {
    }

    @Override
    public void run() {
    }
}
