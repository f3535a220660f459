/*
 * Shows and finishes one shared SplashOverlay kept in a static field. Each entry point takes the
 * current activity from evalLvalueAss.getActivity and posts a task to its UI thread, so the
 * overlay is created, shown and finished there.
 */
package valroLix.iteCallback.dialogFir.evaluateSnaIde;

import android.app.Activity;

import app.common.imageloader.cache.LogUtil;
import valroLix.iteCallback.dialogFir.evalLvalueAss;
import valroLix.iteCallback.dialogFir.animation.SplashOverlay;

import garroLor.Decoder;

public class LoadingDialogController {
    private static final String LOG_TAG = "arLeCursor";
    /**
     * Created or replaced by ShowDialogTask and finished by FinishProgressTask, both running on
     * the UI thread.
     */
    static SplashOverlay dialog;

    public static void finishProgress() {
        LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte)0xAE, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0xAE));
        Activity activity = evalLvalueAss.getActivity();
        // With no current activity, the request is dropped without logging.
        if (activity != null) {
            activity.runOnUiThread(new FinishProgressTask(activity));
        }
    }

    public static void showProgress() {
        Activity activity = evalLvalueAss.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ShowDialogTask(activity));
        }
    }
}
