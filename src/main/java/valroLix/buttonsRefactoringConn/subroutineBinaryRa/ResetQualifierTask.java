package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class ResetQualifierTask implements Runnable {

    ResetQualifierTask() {
    }

    @Override
    public void run() {
        BannerManager.pending = false;
        BannerManager.refreshBanners();
    }
}
