/*
 * UI-thread task, posted by LoadingDialogController.showProgress, that makes sure the shared
 * overlay belongs to the given activity and then shows it. A missing overlay is created, and an
 * overlay whose root layout has a different context is replaced. If the resulting overlay is
 * already active, an error is logged instead of showing it again.
 */
package valroLix.iteCallback.dialogFir.evaluateSnaIde;

import android.app.Activity;

import app.common.imageloader.cache.LogUtil;
import valroLix.iteCallback.dialogFir.animation.SplashOverlay;

import garroLor.Decoder;

class ShowDialogTask implements Runnable {
    final Activity activity;

    ShowDialogTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}));
        // an overlay built on an earlier activity is not reused on this one
        if (LoadingDialogController.dialog == null || LoadingDialogController.dialog.getRootLayout() != null
                && LoadingDialogController.dialog.getRootLayout().getContext() != activity) {
            // Because && binds tighter than ||, this runs when there is no overlay, or when its
            // root layout exists and has a different context. An overlay whose root layout is null
            // is kept as it is.
            LoadingDialogController.dialog = new SplashOverlay(activity, "", Decoder.decodeWithLeadingSeed((byte)0x9E, new byte[]{}, new byte[]{}));
        }
        // An inactive overlay is shown; an active one reaches the else branch, so repeated calls
        // do not call show twice.
        if (LoadingDialogController.dialog != null && !LoadingDialogController.dialog.isActive()) {
            LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x9E));
            LoadingDialogController.dialog.show();
        } else {
            LogUtil.error(Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte)0x9E, new byte[]{}));
        }
    }
}
