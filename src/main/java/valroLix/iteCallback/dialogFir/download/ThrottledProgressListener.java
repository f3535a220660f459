/*
 * Converts uploader byte counts to a percentage, stores it on the task and forwards it at most
 * about every 100 ms.
 */
package valroLix.iteCallback.dialogFir.download;

import valroLix.iteCallback.dialogFir.network.loader.callback.ProgressListener;

class ThrottledProgressListener implements ProgressListener {
    final DownloadTask task;
    long lastUpdate;

    ThrottledProgressListener(DownloadTask task) {
        this.task = task;
        lastUpdate = 0L;
    }

    @Override
    public void onProgress(long read, long totalBytes) {
        if (task.cancelled) {
            return; // cancelled
        }
        // Example: 512 of 2048 bytes gives 25. An unknown or zero total gives 0.
        int percent = totalBytes > 0 ? (int) ((float) read / totalBytes * 100f) : 0;
        long now = System.currentTimeMillis();
        // Reaching 100 percent is always forwarded, even inside the 100 ms window.
        if (now - lastUpdate > 100L || percent >= 100) {
            lastUpdate = now;
            task.notifyProgress(totalBytes, read, percent);
        }
        // Stored even when not forwarded, so setTarget can show the latest value.
        task.progress = percent;
    }
}
