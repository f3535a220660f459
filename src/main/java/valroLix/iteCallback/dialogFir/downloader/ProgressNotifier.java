/*
 * Runnable that attachView posts to set a percentage on a view on the handler's thread; the
 * percentage is worked out before posting, so later progress does not change it.
 */
package valroLix.iteCallback.dialogFir.downloader;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

class ProgressNotifier implements Runnable {
    final DownloadWorker task;

    ProgressNotifier(DownloadWorker task, ViewTarget view, int progress) {
        this.task = task;
        this.view = view;
        this.progress = progress;
    }

    final ViewTarget view;
    final int progress;

    @Override
    public void run() {
        this.view.setProgress(this.progress);
    }
}
