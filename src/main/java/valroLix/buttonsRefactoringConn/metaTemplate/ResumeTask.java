/*
 * Runnable that triggers LifecycleHooks.onResume when run, so the hook can be posted as a task.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import app.sdk.lifecycle.LifecycleHooks;

class ResumeTask implements Runnable {
    final IntegrateHandler owner;

    ResumeTask(IntegrateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LifecycleHooks.onResume();
    }
}
