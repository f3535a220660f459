package valroLix.buttonsRefactoringConn.metaTemplate;

class CallbackRunner implements Runnable {
        final IntegrateHandler target;
        CallbackRunner(IntegrateHandler target) { this.target = target; }
        @Override public void run() { target.integrate(); }
    }
