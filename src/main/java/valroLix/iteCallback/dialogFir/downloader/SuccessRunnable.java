/*
 * Wraps one success notification so it can be posted as a Runnable; run passes the worker and file
 * to the given listener.
 */
package valroLix.iteCallback.dialogFir.downloader;

import java.io.File;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

class SuccessRunnable implements Runnable {
    final DownloadCallbackRelay outer;
    final DownloadListener callback;
    final DownloadWorker task;
    final File file;

    SuccessRunnable(DownloadCallbackRelay relay, DownloadListener callback, DownloadWorker task, File file) {
        outer = relay;
        this.callback = callback;
        this.task = task;
        this.file = file;
    }

    @Override
    public void run() {
        callback.onSuccess(task, file);
    }
}
