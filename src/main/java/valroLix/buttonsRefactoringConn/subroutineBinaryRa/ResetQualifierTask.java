package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class ResetQualifierTask implements Runnable {

    ResetQualifierTask() {
    }

    @Override
    public void run() {
        headerDriver.pending = false;
        headerDriver.refreshAll();
    }
}
