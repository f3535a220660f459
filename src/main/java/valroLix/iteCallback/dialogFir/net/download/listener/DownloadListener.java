/*
 * Callback for a DownloadWorker's outcome: the downloaded file on success, or a failure code and
 * message.
 */
package valroLix.iteCallback.dialogFir.net.download.listener;

import java.io.File;

import valroLix.iteCallback.dialogFir.downloader.DownloadWorker;

public interface DownloadListener {
    void onSuccess(DownloadWorker downloadTask, File file);

    void onFailure(DownloadWorker downloadTask, int failureCode, String errorMessage);
}
