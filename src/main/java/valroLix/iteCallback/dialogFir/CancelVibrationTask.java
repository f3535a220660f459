/*
 * Stops any current vibration for the given activity. It first drops a pending vibration runnable
 * from the shared handler, then cancels the vibrator and resets the recorded pattern length.
 */
package valroLix.iteCallback.dialogFir;

import android.app.Activity;
import android.os.Vibrator;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;

import garroLor.Decoder;

class CancelVibrationTask implements Runnable {
    final Activity activity;

    CancelVibrationTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Removing the queued runnable first keeps a scheduled vibration from starting again after
        // the cancel.
        if (DialogState.pendingVibration != null) {
            DialogState.handler.removeCallbacks(DialogState.pendingVibration);
        }
        try {
            ((Vibrator) this.activity.getSystemService(
                    Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{})
            ))
                    .cancel();
            DialogState.patternLength = 0L;
        } catch (NullPointerException exc) {
            Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) -58, new byte[]{}), exc.getMessage());
        }
    }
}
