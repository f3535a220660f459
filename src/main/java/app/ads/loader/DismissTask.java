/*
 * Takes a selected overlay item handed over by PendingFlushTask and removes it from its ad type's
 * shown set. It then hides the item's view, resets its owner and passes the item's fields to the
 * loader's close handler. Last, it schedules a RemoveItemTask, so the item is detached from the
 * loader only after a remotely configured delay.
 */
package app.ads.loader;

import android.view.View;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.Scheduler;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

class DismissTask implements Runnable {
    final PendingFlushTask pendingFlushTask;
    final OverlayModel item;

    DismissTask(PendingFlushTask pendingFlushTask, OverlayModel item) {
        this.pendingFlushTask = pendingFlushTask;
        this.item = item;
    }

    @Override
    public void run() {
        Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -2, new byte[]{}));
        // The lookup can return null for a type with no queue; only the shown-set removal is then
        // skipped, and the view is still hidden and the close still reported.
        AdQueues queue = pendingFlushTask.adLoader.getQueue(item.getAdType());
        if (queue != null) {
            Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyFirst((byte) -2, new byte[]{}, new byte[]{}) + String.valueOf(item));
            queue.shownAds.remove(item);
        }
        item.getGestureSource().setVisibility(View.INVISIBLE);
        item.getOwner().reset();
        Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2));
        pendingFlushTask.adLoader.handleClose(item.getGestureSource(),
                item.getAdType(), item.getSubtitle(), item.getLabel(), item.getHint());
        Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -2, new byte[]{}));
        Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2) + item.toString());
        Logger.warn(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -2), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -2, new byte[]{}));
        // The setting is scaled by 1000, so 1.5 gives a 1500 ms delay; the cast to long truncates
        // any fraction left after scaling.
        Scheduler.postDelayed2(new RemoveItemTask(this), (long) (RemoteConfig.getFloatSetting25() * 1000));
    }
}
