/*
 * Last step after DismissTask's configured delay: detaches the dismissed item from the loader,
 * reached through the DismissTask and its PendingFlushTask.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class RemoveItemTask implements Runnable {
    final DismissTask dismissTask;

    RemoveItemTask(DismissTask dismissTask) {
        this.dismissTask = dismissTask;
    }

    @Override
    public void run() {
        dismissTask.pendingFlushTask.adLoader.detachItem(dismissTask.item);
        Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -17, new byte[]{}), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -17));
    }
}
