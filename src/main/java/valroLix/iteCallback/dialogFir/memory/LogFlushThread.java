/*
 * Background loop that every 500 ms joins MemoryMonitor.logBuffer into one string and hands it to
 * MemoryMonitor.writeLog. It keeps going only while MemoryMonitor is both running and enabled, so
 * if enabled is false at start it exits after the first check.
 */
package valroLix.iteCallback.dialogFir.memory;

import android.app.Activity;

import valroLix.buttonsRefactoringConn.util.log.Logger;

class LogFlushThread extends Thread {
    final Activity activity;

    LogFlushThread(Activity a) {
        activity = a;
    }

    @Override
    public void run() {
        while (MemoryMonitor.isRunning() && MemoryMonitor.enabled) {
            try {
                if (MemoryMonitor.logBuffer != null
                        && MemoryMonitor.logBuffer.size() > 0) {
                    String log = "";
                    // Locking MemoryMonitor.class matches the synchronized static
                    // recordMemoryUsage, so no lines are appended while the buffer is copied and
                    // cleared. The file write happens outside the lock.
                    synchronized (MemoryMonitor.class) {
                        for (String s : MemoryMonitor.logBuffer) {
                            log += s;
                        }
                        MemoryMonitor.logBuffer.clear();
                    }
                    MemoryMonitor.writeLog(activity, log);
                }
                Thread.sleep(500);
            } catch (Exception e) {
                Logger.error(MemoryMonitor.getTag(), e.getMessage());
                MemoryMonitor.running = true;
            }
        }
    }
}
