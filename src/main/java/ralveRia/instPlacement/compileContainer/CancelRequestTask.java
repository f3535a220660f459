/*
 * Runnable that looks up one request by task id in the downloader's pending map and cancels its
 * call.
 */
package ralveRia.instPlacement.compileContainer;

import ralveRia.instPlacement.network.RequestState;

/**
 * Cancels one running request; its failure then finishes the task.
 */
class CancelRequestTask implements Runnable {
    final statusQualityByte owner;
    final int taskId;

    CancelRequestTask(statusQualityByte owner, int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        RequestState st = owner.pendingRequests.get(taskId);
        // An unknown id, or a state that does not yet hold a call, does nothing.
        if (st != null && st.call != null) {
            st.call.cancel();
        }
    }
}
