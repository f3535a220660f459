/*
 * Appends one (pause, vibrate) pair to the vibration pattern list in evalLvalueAss, which
 * ScheduleVibrationTask later turns into an array and plays.
 */
package valroLix.iteCallback.dialogFir;

import java.util.ArrayList;

import valroLix.buttonsRefactoringConn.cache.log.DebugLog;

import garroLor.Decoder;

class AddPatternSegmentTask implements Runnable {
    final int pause;
    final int vibrate;

    AddPatternSegmentTask(int pause, int vibrate)
    {
        this.pause = pause;
        this.vibrate = vibrate;
    }

    @Override
    public void run()
    {
        try {
            // Widened to long because the pattern list holds Long values.
            long pauseMs = pause;
            long vibrateMs = vibrate;
            if (evalLvalueAss.vibrationPattern == null) {
                evalLvalueAss.vibrationPattern = new ArrayList<>();
            }

            // Drop the last recorded pair once it has been scheduled
            if (evalLvalueAss.closingSegmentAdded) {
                // ScheduleVibrationTask appends a two-entry closing segment; both removes take it
                // off so the new pair goes before it, and it is added again at the next schedule.
                evalLvalueAss.vibrationPattern.remove(evalLvalueAss.vibrationPattern.size() - 1);
                evalLvalueAss.vibrationPattern.remove(evalLvalueAss.vibrationPattern.size() - 1);
                evalLvalueAss.closingSegmentAdded = false;
            }

            // The first pair keeps its start value aside and is stored as 0
            if (evalLvalueAss.vibrationPattern.size() == 0) {
                evalLvalueAss.firstPause = pauseMs;
                evalLvalueAss.vibrationPattern.add(0L);
            } else {
                evalLvalueAss.vibrationPattern.add(pauseMs);
            }

            evalLvalueAss.vibrationPattern.add(vibrateMs);
        } catch (Exception e) {
            DebugLog.error(Decoder.decodeWithSeed(new byte[] {}, (byte) -58, new byte[] {}), Decoder.decodeWithLeadingSeed((byte) -58, new byte[] {}, new byte[] {}) + e.getMessage());
            DebugLog.error(Decoder.decodeWithSeed(new byte[] {}, (byte) -58, new byte[] {}), e.getMessage());
        }
    }
}
