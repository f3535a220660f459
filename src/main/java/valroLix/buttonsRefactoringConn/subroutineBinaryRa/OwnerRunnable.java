package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class OwnerRunnable implements Runnable {

    final SplashAdManager owner;

    OwnerRunnable(SplashAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.enable();
    }
}
