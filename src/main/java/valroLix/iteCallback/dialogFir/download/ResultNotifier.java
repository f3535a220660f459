/*
 * Runnable that passes a finished task's payload to the request callback of the owning
 * DownloadTask when one is set, then calls finishTarget on the task's target whether or not a
 * callback exists.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.net.download.task.TaskResult;

class ResultNotifier implements Runnable {
    final DownloadTask owner;

    ResultNotifier(DownloadTask task, TaskResult result) {
        this.owner = task;
        this.result = result;
    }

    final TaskResult result;

    @Override
    public void run() {
        if (owner.request.getCallback() != null) {
            this.owner.request.getCallback().onSuccess(owner.request, result.payload);
        }
        this.owner.finishTarget(this.owner.target);
    }
}
