/*
 * Captures the outcome of a synchronous download. downloadSync passes it as the worker's listener,
 * runs the worker inline, then reads getResultFile.
 */
package valroLix.iteCallback.dialogFir.downloader;

import java.io.File;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

class FileResultListener implements DownloadListener {
    final DownloadManager outer;
    private File resultFile;

    FileResultListener(DownloadManager manager) {
        outer = manager;
        resultFile = null;
    }

    @Override
    public void onSuccess(DownloadWorker task, File file) {
        // Takes the file from the worker's DownloadInfo rather than from the file argument.
        resultFile = task.getRequest().getFile();
    }

    /**
     * Failure leaves resultFile null, and downloadSync returns that null.
     */
    @Override
    public void onFailure(DownloadWorker task, int failureCode, String failureMessage) {
    }

    public File getResultFile() {
        return resultFile;
    }
}
