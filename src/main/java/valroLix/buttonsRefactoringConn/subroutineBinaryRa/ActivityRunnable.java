/*
 * A Runnable that keeps an Activity, logs a warning under invokeFoSchedule's tag when run, and
 * then passes that activity to AdTimerManager.start.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class ActivityRunnable implements Runnable {
    final Activity activity;

    ActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LogUtil.warn(invokeFoSchedule.getLogTag(),Decoder.decodeWithSeed(new byte[]{},(byte) 124
                ,new byte[]{}));
        AdTimerManager.start(activity);
    }
}
