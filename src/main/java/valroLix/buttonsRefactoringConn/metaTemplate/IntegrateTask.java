package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.constructParenthesesIntegrate;

class IntegrateTask implements Runnable {
    final IntegrateHandler task;

    IntegrateTask(IntegrateHandler integrateHandler) {
        this.task = integrateHandler;
    }

    @Override // java.lang.Runnable
    public void run() {
        constructParenthesesIntegrate.onStop();
    }
}
