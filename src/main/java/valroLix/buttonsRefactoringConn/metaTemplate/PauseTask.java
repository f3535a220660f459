package valroLix.buttonsRefactoringConn.metaTemplate;

import app.sdk.lifecycle.LifecycleHooks;

class ClearStateTask implements Runnable {
    final IntegrateHandler owner;

    ClearStateTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LifecycleHooks.onPause();
        deFa.releaseResources();
    }
}
