package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.common.util.CommonUtils;

class ApplyStateTask implements Runnable {

    final boolean flag;
    final int code;

    ApplyStateTask(boolean flag, int code) {
        this.flag = flag;
        this.code = code;
    }

    @Override
    public void run() {
        AdScheduler.paused = flag;

        HandlerRegistry.postStopAll();

        if (flag) {

            HandlerRegistry.selectPrimaryHandler(AdScheduler.savedHandler);

            CounterStore cacheStore = AdScheduler.scheduleStore;

            if (cacheStore != null) {
                cacheStore.setThreshold(code);
            }

        } else {
            HandlerRegistry.selectPrimaryHandler(CommonUtils.handlerFor(AdScheduler.currentActivity));
        }
    }
}
