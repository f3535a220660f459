package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

/**
 * Builds the vibration pattern from the recorded (off, on) pairs, as {@link VibrateTask} does,
 * and plays it after the given delay so that it lines up with the last interval.
 */
class ShowOverlayTask implements Runnable {
    final Activity activity;
    // Repeat the pattern from index 0 when set, otherwise play it once
    final boolean enabled;
    final long delay;

    ShowOverlayTask(Activity activity, boolean enabled, long delay) {
        this.activity = activity;
        this.enabled = enabled;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (evalLvalueAss.handler == null) {
                evalLvalueAss.handler = new Handler(Looper.getMainLooper());
            }
            if (evalLvalueAss.pendingTask != null) {
                evalLvalueAss.handler.removeCallbacks(evalLvalueAss.pendingTask);
            }
            if (evalLvalueAss.pendingItems != null) {
                // The closing segment is appended only once
                if (!evalLvalueAss.showScheduled) {
                    evalLvalueAss.pendingItems.add(Long.valueOf(evalLvalueAss.timeoutStart));
                    evalLvalueAss.pendingItems.add(Long.valueOf(0L));
                    evalLvalueAss.showScheduled = true;
                }
                long[] pattern = new long[evalLvalueAss.pendingItems.size()];
                evalLvalueAss.interval = 0L;
                for (int i = 0; i < evalLvalueAss.pendingItems.size(); i++) {
                    pattern[i] = (Long) evalLvalueAss.pendingItems.get(i);
                    evalLvalueAss.interval = evalLvalueAss.interval + (Long) evalLvalueAss.pendingItems.get(i);
                }
                evalLvalueAss.pendingTask = new VibrateTask2(this, pattern);
                evalLvalueAss.handler.postDelayed(evalLvalueAss.pendingTask, this.delay);
            }
        } catch (Exception e) {
            DebugLog.error("ShowOverlayTask", e.getMessage());
        }
    }
}
