package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress.ViewTarget;

/**
 * 通知失败的Runnable
 * 
 */
class FailureNotifier implements Runnable {
    final DownloadTask request;
    final ViewTarget listener;

    FailureNotifier(DownloadTask req, ViewTarget listener) {
        this.request = req;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.setProgress(request.progress);
    }
}
