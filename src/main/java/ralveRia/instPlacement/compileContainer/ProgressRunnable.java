/*
 * Runnable that forwards one progress report to handlerProDat, together with the downloader's
 * requestId.
 */
package ralveRia.instPlacement.compileContainer;

class ProgressRunnable implements Runnable {
    final statusQualityByte owner;
    final int taskId;
    final long total;
    final long length;
    final long offset;

    ProgressRunnable(statusQualityByte owner, int taskId, long total, long length, long offset) {
        this.owner = owner;
        this.taskId = taskId;
        this.total = total;
        this.length = length;
        this.offset = offset;
    }

    @Override
    public void run() {
        // owner.requestId is read when the task runs, not when it is made.
        owner.handlerProDat(owner.requestId, taskId, total, length, offset);
    }
}
