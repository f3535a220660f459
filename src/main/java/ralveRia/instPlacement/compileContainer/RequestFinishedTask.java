/*
 * Runnable that delivers a request's end result, which is a flag, a string and optional bytes, to
 * the downloader's efficientByFlag along with its requestId.
 */
package ralveRia.instPlacement.compileContainer;

class RequestFinishedTask implements Runnable {
    final statusQualityByte owner;
    final int taskId;
    final int flag;
    final String params;
    final byte[] data;

    RequestFinishedTask(statusQualityByte owner, int taskId, int flag, String params, byte[] data) {
        this.owner = owner;
        this.taskId = taskId;
        this.flag = flag;
        this.params = params;
        this.data = data;
    }

    @Override
    public void run() {
        // owner.requestId is read when the task runs, not when it is made.
        owner.efficientByFlag(owner.requestId, taskId, flag, params, data);
    }
}
