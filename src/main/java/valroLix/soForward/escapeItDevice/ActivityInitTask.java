/*
 * Runs on the UI thread after incQualified.prepareActivity posts it: it logs a warning, then
 * passes the activity it was built with to CallbackDispatcher.attachActivity.
 */
package valroLix.soForward.escapeItDevice;

import android.app.Activity;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

import decoder.ByteStringDecoder;

class ActivityInitTask implements Runnable {
    /**
     * The activity captured when the task is built, kept until run hands it on.
     */
    final Activity activity;

    ActivityInitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.warn(ByteStringDecoder.decodeWithLeadingSeed((byte) -111, new byte[0], new byte[0]), ByteStringDecoder.decodeWithLeadingSeed((byte) -111, new byte[0], new byte[0]));
        CallbackDispatcher.attachActivity(this.activity);
    }
}
