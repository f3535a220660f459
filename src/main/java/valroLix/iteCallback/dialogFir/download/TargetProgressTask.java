/*
 * Reads task.progress only when run, not when built, so the target gets whatever progress the task
 * holds at that moment.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

/**
 * 把任务当前的进度设到新绑定的控件上的Runnable
 * 
 */
class TargetProgressTask implements Runnable {
    final DownloadTask task;
    final ViewTarget target;

    TargetProgressTask(DownloadTask task, ViewTarget target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void run() {
        target.setProgress(task.progress);
    }
}
