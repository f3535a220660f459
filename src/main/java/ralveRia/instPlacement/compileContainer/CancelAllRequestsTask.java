/*
 * Runnable that walks the downloader's pending-request map and cancels every request whose call
 * has already been created.
 */
package ralveRia.instPlacement.compileContainer;

import ralveRia.instPlacement.network.RequestState;

/**
 * Cancels every running request of the downloader.
 */
class CancelAllRequestsTask implements Runnable {
    final statusQualityByte owner;

    CancelAllRequestsTask(statusQualityByte owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (RequestState st : owner.pendingRequests.values()) {
            // A state without a call is skipped.
            if (st.call != null) {
                st.call.cancel();
            }
        }
    }
}
