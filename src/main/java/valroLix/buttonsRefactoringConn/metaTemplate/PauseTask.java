/*
 * Runnable posted from IntegrateHandler.onPause that calls LifecycleHooks.onPause and then
 * deFa.releaseResources, in that order, on the main looper.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import app.sdk.lifecycle.LifecycleHooks;

class PauseTask implements Runnable {
    final IntegrateHandler owner;

    PauseTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LifecycleHooks.onPause();
        deFa.releaseResources();
    }
}
