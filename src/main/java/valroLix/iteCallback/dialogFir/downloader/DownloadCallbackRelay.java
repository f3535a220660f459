/*
 * DownloadListener that a DownloadManager uses to clean up after each finished download and pass
 * on its outcome. On success or failure it removes the worker's callback and progress listener
 * from the manager's maps, and the worker from the task list. It then hands the outcome to the
 * callback it removed. For a cancelled worker the callback runs on the current thread; otherwise
 * it is posted to the manager's main handler.
 */
package valroLix.iteCallback.dialogFir.downloader;

import java.io.File;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

class DownloadCallbackRelay implements DownloadListener {
    final DownloadManager manager;

    DownloadCallbackRelay(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(DownloadWorker downloadTask, File file) {
        //请求完毕之后拿到callback
        DownloadListener listener = (DownloadListener) this.manager.callbacks.remove(downloadTask);
        this.manager.progressListeners.remove(downloadTask);
        synchronized (this.manager.tasks) {
            this.manager.tasks.remove(downloadTask);
        }
        if (listener != null) {
            if (downloadTask.isCancelled()) {
                listener.onSuccess(downloadTask, file);
            } else {
                this.manager.mainHandler.post(new SuccessRunnable(this, listener, downloadTask, file));
            }
        }
    }

    @Override
    public void onFailure(DownloadWorker downloadTask, int failureCode, String errorMessage) {
        //请求完毕之后拿到callback
        DownloadListener listener = (DownloadListener) this.manager.callbacks.remove(downloadTask);
        this.manager.progressListeners.remove(downloadTask);
        synchronized (this.manager.tasks) {
            this.manager.tasks.remove(downloadTask);
        }
        if (listener != null) {
            if (downloadTask.isCancelled()) {
                listener.onFailure(downloadTask, failureCode, errorMessage);
            } else {
                this.manager.mainHandler.post(new FailureNotifier(this, listener, downloadTask, failureCode, errorMessage));
            }
        }
    }
}
