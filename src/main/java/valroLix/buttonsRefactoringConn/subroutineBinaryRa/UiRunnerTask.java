package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;
import android.os.Looper;

import runtime.lifecycle.tracker.ActivityProvider;

import host.settings.store.DeferredInit;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

class UiRunnerTask implements Runnable {
    UiRunnerTask() {
    }

    // Every branch does its work on the main thread, posting to the top activity when needed.
    @Override
    public void run() {
        if (ViewScheduler.active && Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{}).equals(DeferredInit.readValue(Decoder.decodeWithSeed(new byte[]{}, (byte) 90, new byte[]{})))) {
            Activity activity = ActivityProvider.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                DelayedHelper.helper.runNow();
            } else {
                activity.runOnUiThread(new FlushTask(this));
            }
        } else if (Boolean.parseBoolean(RemoteConfig.getCachedOrDefault(Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{}),
                Decoder.decodeWithLeadingSeed((byte) 90, new byte[]{}, new byte[]{})))) {
            Activity activity = ActivityProvider.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BridgeHolder.getBridge().show(activity, false);
            } else {
                activity.runOnUiThread(new ShowDialogRunnable(this, activity));
            }
        } else {
            Activity activity = ActivityProvider.getTopActivity();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                DelayedHelper.helper.runNow();
            } else {
                activity.runOnUiThread(new ShutdownTask(this));
            }
        }

    }
}
