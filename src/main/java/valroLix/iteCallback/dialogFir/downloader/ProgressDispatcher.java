/*
 * Shared progress listener given to every queued DownloadInfo. For each update it finds the
 * caller's listener for that worker, converts the counts to a percentage and posts the work to the
 * main thread.
 */
package valroLix.iteCallback.dialogFir.downloader;

import valroLix.iteCallback.dialogFir.net.download.listener.ProgressListener;

class ProgressDispatcher implements ProgressListener {

    final DownloadManager outer;

    ProgressDispatcher(DownloadManager manager) {
        outer = manager;
    }

    @Override
    public void onProgress(DownloadWorker task, long current, long total) {
        ProgressListener callback = outer.progressListeners.get(task);
        // No listener is registered for this worker, so nothing is posted.
        if (callback == null) {
            return;
        }
        // 进度在0-100之间
        int progress = (int) ((float) current / (total == 0 ? 1 : total) * 100);
        // The percentage is current/total*100 in float arithmetic, with a total of 0 treated as 1.
        // For example, 512 of 2048 gives 25, while total 0 gives current*100.
        outer.mainHandler.post(new ProgressRunnable(this, task, progress, callback, current, total));
    }
}
