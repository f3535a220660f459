/*
 * Runnable wrapping one call to deFa.conModDestructor, so that call can be handed anywhere a
 * Runnable is accepted.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

class ConnectionCloseTask implements Runnable {
    final PurchaseListener owner;

    ConnectionCloseTask(PurchaseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        deFa.conModDestructor();
    }
}
