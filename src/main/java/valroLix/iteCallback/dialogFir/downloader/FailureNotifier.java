/*
 * Runnable holding one failure's listener, worker, code and message, so DownloadCallbackRelay can
 * post it to the main handler and have onFailure called on that handler's thread.
 */
package valroLix.iteCallback.dialogFir.downloader;

import valroLix.iteCallback.dialogFir.net.download.listener.DownloadListener;

class FailureNotifier implements Runnable {
    final DownloadCallbackRelay relay;

    FailureNotifier(DownloadCallbackRelay relay, DownloadListener listener, DownloadWorker task, int failureCode, String message) {
        this.relay = relay;
        this.listener = listener;
        this.task = task;

        this.failureCode = failureCode;
        this.message = message;
    }

    final DownloadListener listener;
    final DownloadWorker task;
    final int failureCode;
    final String message;

    @Override
    public void run() {
        this.listener.onFailure(this.task, this.failureCode, this.message);
    }
}
