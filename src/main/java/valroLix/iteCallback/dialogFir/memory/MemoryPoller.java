/*
 * Samples memory every 500 ms through MemoryMonitor.recordMemoryUsage, with an empty message and a
 * fixed status string, until running is cleared. It does not check enabled itself, because
 * startMonitoring starts it only when enabled is true.
 */
package valroLix.iteCallback.dialogFir.memory;

import android.app.Activity;

import valroLix.buttonsRefactoringConn.util.log.Logger;

import garroLor.Decoder;

class MemoryPoller extends Thread {
    final Activity activity;

    MemoryPoller(Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        while (MemoryMonitor.isRunning()) {
            try {
                MemoryMonitor.recordMemoryUsage(activity, "", Decoder.decodeWithLeadingSeed((byte) -122, new byte[]{}, new byte[]{}));
                Thread.sleep(500);
            } catch (Exception e) {
                // An interrupted sleep or any other failure is logged, and the loop goes on.
                Logger.error(MemoryMonitor.getTag(), e.getMessage());
            }
        }
    }
}
