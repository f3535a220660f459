/*
 * Chooses among main-thread actions each time it runs, using the top activity from
 * compositionReferProtocol. When ViewScheduler.active is set and a locally stored value equals a
 * decoded string, or when neither check passes, it runs collEqui.helper.runNow(); when the remote
 * flag parses as true, it calls initialize on the bridge instead. Off the main thread it posts
 * FlushTask or ShowDialogRunnable through runOnUiThread rather than running the work directly.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;
import android.os.Looper;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;

import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

class UiRunnerTask implements Runnable {
    UiRunnerTask() {
    }

    // Every branch does its work on the main thread, posting to the top activity when needed.
    @Override
    public void run() {
        // Both checks must hold; if ViewScheduler.active is false the stored value is never read.
        if (ViewScheduler.active && Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{}).equals(LocalConfig.getStoredValue(Decoder.decodeWithSeed(new byte[]{}, (byte) 90, new byte[]{})))) {
            Activity activity = compositionReferProtocol.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                collEqui.helper.runNow();
            } else {
                activity.runOnUiThread(new FlushTask(this));
            }
        } else if (Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{}),
                Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{})))) {
            Activity activity = compositionReferProtocol.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                immutabilityNested.getBridge().initialize(activity, false);
            } else {
                activity.runOnUiThread(new ShowDialogRunnable(this, activity));
            }
        } else {
            Activity activity = compositionReferProtocol.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                collEqui.helper.runNow();
            } else {
                activity.runOnUiThread(new FlushTask(this));
            }
        }

    }
}
