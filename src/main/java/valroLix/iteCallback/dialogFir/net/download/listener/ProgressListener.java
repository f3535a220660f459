/*
 * Callback that receives a worker's bytes written so far and the body's reported total length.
 */
package valroLix.iteCallback.dialogFir.net.download.listener;

import valroLix.iteCallback.dialogFir.downloader.DownloadWorker;

public interface ProgressListener {
    void onProgress(DownloadWorker downloadTask, long downloadOffset, long downloadTotal);
}
