/*
 * Posted runnable that forwards byte counts and the percentage to the request's dispatcher. It
 * then updates the view target only if that target still exists and is still mapped to this
 * request's id.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

class ProgressNotifier implements Runnable {
    final DownloadTask task;
    final long total;
    final long current;
    final int progress;

    ProgressNotifier(DownloadTask task, long total, long current, int progress) {
        this.task = task;
        this.total = total;
        this.current = current;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (task.request.getDispatcher() != null) {
            task.request.getDispatcher().onByteProgress(current, total, progress);
        }
        ViewTarget view = task.target;
        // A view reused for another request keeps that request's progress.
        if (view != null && !task.isTargetGone(view) && !task.isUrlChanged(view)) {
            view.setProgress(progress);
        }
    }
}
