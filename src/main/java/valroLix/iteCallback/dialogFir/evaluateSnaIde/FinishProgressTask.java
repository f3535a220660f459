/*
 * UI-thread task, posted by LoadingDialogController.finishProgress, that logs and finishes the
 * shared overlay.
 */
package valroLix.iteCallback.dialogFir.evaluateSnaIde;

import android.app.Activity;

import app.common.imageloader.cache.LogUtil;

import garroLor.Decoder;

class FinishProgressTask implements Runnable {
    final Activity activity;

    FinishProgressTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Does nothing when no overlay has been created or when the captured activity is
        // finishing.
        if (LoadingDialogController.dialog != null && !activity.isFinishing()) {
            LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}), Decoder.decodeWithLeadingSeed((byte)0x9E, new byte[]{}, new byte[]{}));
            LoadingDialogController.dialog.finishProgress();
        }
    }
}
