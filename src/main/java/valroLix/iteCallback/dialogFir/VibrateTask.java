/*
 * Starts a vibration from the shared pattern list in DialogState. It drops any pending vibration
 * runnable and appends a closing segment once. It then copies the list into an array, computes the
 * pattern length, and hands the array to the vibrator to loop or play once, recording the start
 * time afterwards.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.os.Vibrator;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class VibrateTask implements Runnable {
    final Activity activity;

    final boolean repeat;

    VibrateTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        try {
            if (DialogState.pendingVibration != null) {
                DialogState.handler.removeCallbacks(DialogState.pendingVibration);
            }
            if (DialogState.vibrationPattern != null) {
                // The closing segment is appended only once
                if (!DialogState.closingSegmentAdded) {
                    // Puts a firstPause-long segment and a zero-length segment at the end of the
                    // pattern.
                    DialogState.vibrationPattern.add(Long.valueOf(DialogState.firstPause));
                    DialogState.vibrationPattern.add(Long.valueOf(0L));
                    DialogState.closingSegmentAdded = true;
                }
                long[] pattern = new long[DialogState.vibrationPattern.size()];
                // The length restarts at zero and sums every segment, so [0, 200, 100, 300] gives
                // 600. The loop below subtracts the first repeatIndex entries, so a repeatIndex of
                // 2 leaves 400.
                DialogState.patternLength = 0L;
                for (int i = 0; i < DialogState.vibrationPattern.size(); i++) {
                    pattern[i] = (Long) DialogState.vibrationPattern.get(i);
                    DialogState.patternLength = DialogState.patternLength + (Long) DialogState.vibrationPattern.get(i);
                }
                // repeatIndex must not exceed the array length; otherwise pattern[k] throws and
                // the outer catch logs it.
                for (int k = 0; k < DialogState.repeatIndex; k++) {
                    DialogState.patternLength = DialogState.patternLength - pattern[k];
                }
                try {
                    Vibrator vibrator = (Vibrator) this.activity.getSystemService(
                            Decoder.decodeWithLeadingSeed((byte) -78, new byte[]{}, new byte[]{})
                    );
                    vibrator.cancel();
                    // A repeat index of 0 loops the whole pattern from its start, and -1 plays it
                    // once.
                    vibrator.vibrate(pattern, this.repeat ? 0 : -1);
                } catch (NullPointerException exc) {
                    Logger.error(
                            Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}),
                            exc.getMessage()
                    );
                }
                // Set even when the vibrator call failed, since that NullPointerException is
                // caught inside.
                DialogState.vibrationStartTime = System.currentTimeMillis();
            }
        } catch (Exception ex) {
            Logger.error(
                    Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -78)
                            + ex.getMessage()
            );
            Logger.error(
                    Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}),
                    ex.getMessage()
            );
        }
    }
}
