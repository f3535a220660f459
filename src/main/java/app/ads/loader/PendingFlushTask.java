/*
 * Takes the loader's pending overlay item and clears the field in the same run, so a second run
 * finds nothing. Only a non-null, selected item is posted to a DismissTask; any other item is
 * dropped.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.Scheduler;

import garroLor.Decoder;

/**
 * 取出并清空待处理的 adRequest,选中时交给 DismissTask 处理
 */
class PendingFlushTask implements Runnable {

    final AdLoader adLoader;

    PendingFlushTask(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void run() {
        Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}));
        OverlayModel item = adLoader.adRequest;
        adLoader.adRequest = null;
        if (item != null && item.isSelected()) {
            Scheduler.postTask(new DismissTask(this, item));
        }
    }
}
