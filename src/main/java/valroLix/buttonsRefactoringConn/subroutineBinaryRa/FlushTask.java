package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

class FlushTask implements Runnable {
    final UiRunnerTask temp;

    FlushTask(UiRunnerTask outer) {
        this.temp = outer;
    }

    @Override
    public void run() {
        collEqui.helper.runNow();
    }
}
