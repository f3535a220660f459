/*
 * A Runnable that calls the static constructParenthesesIntegrate.onStop each time it runs. It
 * keeps the IntegrateHandler it was given at construction.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.constructParenthesesIntegrate;

class StopTask implements Runnable {
    final IntegrateHandler owner;

    StopTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        constructParenthesesIntegrate.onStop();
    }
}
