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
            if (DialogState.pendingTask != null) {
                DialogState.handler.removeCallbacks(DialogState.pendingTask);
            }
            if (DialogState.pendingItems != null) {
                // The closing segment is appended only once
                if (!DialogState.showScheduled) {
                    DialogState.pendingItems.add(Long.valueOf(DialogState.timeoutStart));
                    DialogState.pendingItems.add(Long.valueOf(0L));
                    DialogState.showScheduled = true;
                }
                long[] pattern = new long[DialogState.pendingItems.size()];
                DialogState.interval = 0L;
                for (int i = 0; i < DialogState.pendingItems.size(); i++) {
                    pattern[i] = (Long) DialogState.pendingItems.get(i);
                    DialogState.interval = DialogState.interval + (Long) DialogState.pendingItems.get(i);
                }
                for (int k = 0; k < DialogState.state; k++) {
                    DialogState.interval = DialogState.interval - pattern[k];
                }
                try {
                    Vibrator vibrator = (Vibrator) this.activity.getSystemService(
                            Decoder.decodeWithLeadingSeed((byte) -78, new byte[]{}, new byte[]{})
                    );
                    vibrator.cancel();
                    vibrator.vibrate(pattern, this.repeat ? 0 : -1);
                } catch (NullPointerException exc) {
                    Logger.error(
                            Decoder.decodeWithSeed(new byte[]{}, (byte) -78, new byte[]{}),
                            exc.getMessage()
                    );
                }
                DialogState.lastTime = System.currentTimeMillis();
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
