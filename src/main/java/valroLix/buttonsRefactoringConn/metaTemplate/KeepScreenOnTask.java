/*
 * Runnable that calls keepScreenOn on the target. Posted from onResume, it runs on the main looper
 * after the resume callback returns.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

class KeepScreenOnTask implements Runnable {
        final IntegrateHandler target;
        KeepScreenOnTask(IntegrateHandler target) { this.target = target; }
        @Override public void run() { target.keepScreenOn(); }
    }
