/*
 * Forwards text to the owner's downloader through efficientByFlag, along with the downloader's
 * requestId and the owner's taskId.
 */
package ralveRia.instPlacement.compileContainer;

class FlagDispatchTask implements Runnable {
    final RequestTask owner;
    final String text;

    FlagDispatchTask(RequestTask owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        // The downloader is read when the task runs, not when it is built.
        statusQualityByte downloader = this.owner.downloader;
        downloader.efficientByFlag(downloader.requestId, this.owner.taskId, 0, this.text, null);
    }
}
