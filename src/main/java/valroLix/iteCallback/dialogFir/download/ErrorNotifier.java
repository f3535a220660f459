/*
 * Posted runnable that delivers a failure to the request's callback. Whenever the task was
 * cancelled it reports ERROR_CANCELLED with a null message, whatever code it was built with. It
 * then releases the view target's id mapping through finishTarget.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

class ErrorNotifier implements Runnable {

    final DownloadTask task;
    final int errorCode;
    final String message;

    ErrorNotifier(DownloadTask task, int errorCode, String message) {
        this.task = task;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.request.getCallback() != null) {
            if (task.cancelled) {
                task.request.getCallback().onFailure(task.request, ErrorCodes.ERROR_CANCELLED, null);
            } else {
                task.request.getCallback().onFailure(task.request, errorCode, message);
            }
        }
        // Reads the volatile target once, so the same reference is checked and finished.
        ViewTarget target = task.target;
        task.finishTarget(target);

    }
}
