/*
 * Adapts the platform back-invoked callback so each back event the system dispatches reaches the
 * owning IntegrateHandler's handleBack.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import android.window.OnBackInvokedCallback;

class BackInvokedForwarder implements OnBackInvokedCallback {
    final IntegrateHandler owner;

    BackInvokedForwarder(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onBackInvoked() {
        owner.handleBack();
    }
}
