package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

/** A single buzz of the given length in milliseconds (a short tick or a longer pulse). */
class VibrateOnceTask implements Runnable {
    final Activity activity;
    final long duration;

    VibrateOnceTask(Activity activity, long duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(this.duration);
        } catch (NullPointerException e) {
            DebugLog.error("VibrateOnceTask", e.getMessage());
        }
    }
}
