/*
 * Plays the long[] pattern that ScheduleVibrationTask built and posted with a delay: any running
 * vibration is cancelled first, and the pattern is played unless evalLvalueAss.repeatIndex is -1.
 */
package valroLix.iteCallback.dialogFir;

import android.os.Vibrator;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class PlayPatternTask implements Runnable {
    final ScheduleVibrationTask host;
    final long[] pattern;

    PlayPatternTask(ScheduleVibrationTask host, long[] pattern)
    {
        this.host = host;
        this.pattern = pattern;
    }

    @Override
    public void run()
    {
        try {
            // The service is cast to Vibrator; if it is null, cancel throws the
            // NullPointerException caught below.
            Vibrator vibrator =
                    (Vibrator) host.activity.getSystemService(Decoder.decodeWithLeadingSeed((byte) -16, new byte[] {}, new byte[] {}));
            // Cancelling first keeps an earlier pattern from overlapping this one.
            vibrator.cancel();
            if (evalLvalueAss.repeatIndex != -1) {
                // Repeat from index 0 when repeat is set, otherwise play once
                vibrator.vibrate(pattern, host.repeat ? 0 : -1);
                // The start time of this play is recorded; if repeatIndex is -1, patternLength is
                // reset to 0 instead.
                evalLvalueAss.vibrationStartTime = System.currentTimeMillis();
            } else
                evalLvalueAss.patternLength = 0L;
        } catch (NullPointerException e) {
            DebugLog.error(Decoder.decodeWithTrailingSeed(new byte[] {}, new byte[] {}, (byte) -16), e.getMessage());
        }
    }
}
