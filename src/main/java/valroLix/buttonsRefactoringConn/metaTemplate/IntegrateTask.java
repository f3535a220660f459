package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.constructParenthesesIntegrate;

class IntegrateTask implements Runnable {
    final IntegrateHandler owner;

    IntegrateTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        constructParenthesesIntegrate.onStop();
    }
}
