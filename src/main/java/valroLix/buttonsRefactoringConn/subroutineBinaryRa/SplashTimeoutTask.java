/*
 * Runnable that calls onTimeout on the SplashAdManager it was built with, so the timeout can be
 * posted and run later.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class SplashTimeoutTask implements Runnable {

    final SplashAdManager owner;

    SplashTimeoutTask(SplashAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.onTimeout();
    }
}
