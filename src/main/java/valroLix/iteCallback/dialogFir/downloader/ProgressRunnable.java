/*
 * Carries one progress update to the main thread. There it first gives the worker the percentage,
 * then calls the caller's listener with the raw current and total values.
 */
package valroLix.iteCallback.dialogFir.downloader;

import valroLix.iteCallback.dialogFir.net.download.listener.ProgressListener;

/**
 * 进度条消息发送
 */
class ProgressRunnable implements Runnable {
    final ProgressDispatcher outer;
    final DownloadWorker task;
    final int progress;
    final ProgressListener callback;
    final long current;
    final long total;

    ProgressRunnable(ProgressDispatcher dispatcher, DownloadWorker task, int progress, ProgressListener callback, long current, long total) {
        outer = dispatcher;
        this.task = task;
        this.progress = progress;
        this.callback = callback;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        // Runs on the main thread because ProgressDispatcher posts this object to mainHandler; the
        // worker is updated before the listener is called.
        task.notifyProgress(progress);
        callback.onProgress(task, current, total);
    }
}
