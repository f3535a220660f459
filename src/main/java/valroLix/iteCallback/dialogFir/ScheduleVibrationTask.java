package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

/**
 * Builds the vibration pattern from the recorded (off, on) pairs, as {@link VibrateTask} does,
 * and plays it after the given delay so that it lines up with the last interval.
 */
class ScheduleVibrationTask implements Runnable {
    final Activity activity;
    // Repeat the pattern from index 0 when set, otherwise play it once
    final boolean repeat;
    final long delay;

    ScheduleVibrationTask(Activity activity, boolean repeat, long delay) {
        this.activity = activity;
        this.repeat = repeat;
        this.delay = delay;
    }

    @Override
    public void run() {
        try {
            if (evalLvalueAss.handler == null) {
                evalLvalueAss.handler = new Handler(Looper.getMainLooper());
            }
            if (evalLvalueAss.pendingVibration != null) {
                evalLvalueAss.handler.removeCallbacks(evalLvalueAss.pendingVibration);
            }
            if (evalLvalueAss.vibrationPattern != null) {
                // The closing segment is appended only once
                if (!evalLvalueAss.closingSegmentAdded) {
                    evalLvalueAss.vibrationPattern.add(Long.valueOf(evalLvalueAss.firstPause));
                    evalLvalueAss.vibrationPattern.add(Long.valueOf(0L));
                    evalLvalueAss.closingSegmentAdded = true;
                }
                long[] pattern = new long[evalLvalueAss.vibrationPattern.size()];
                evalLvalueAss.patternLength = 0L;
                for (int i = 0; i < evalLvalueAss.vibrationPattern.size(); i++) {
                    pattern[i] = (Long) evalLvalueAss.vibrationPattern.get(i);
                    evalLvalueAss.patternLength = evalLvalueAss.patternLength + (Long) evalLvalueAss.vibrationPattern.get(i);
                }
                evalLvalueAss.pendingVibration = new PlayPatternTask(this, pattern);
                evalLvalueAss.handler.postDelayed(evalLvalueAss.pendingVibration, this.delay);
            }
        } catch (Exception e) {
            DebugLog.error("ScheduleVibrationTask", e.getMessage());
        }
    }
}
