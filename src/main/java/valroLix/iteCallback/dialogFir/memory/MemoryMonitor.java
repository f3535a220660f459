/*
 * Samples this process's memory and the device's memory into tab-separated log lines and writes
 * them to a file in the app's external files directory. startMonitoring reads a flag from
 * LocalConfig and starts a LogFlushThread, plus a MemoryPoller if the flag matched. The poller
 * calls recordMemoryUsage every 500 ms, which appends to the shared logBuffer, and the flush
 * thread drains that buffer through writeLog. logBuffer, enabled, running and logStream are static
 * state shared by the three classes, and stop() ends both loops at their next check.
 */
package valroLix.iteCallback.dialogFir.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.iteCallback.dialogFir.LocalConfig;

import garroLor.Decoder;

public class MemoryMonitor {
    private static final String TAG = "";
    public static FileOutputStream logStream = null;
    static boolean enabled = false;
    private static LogFlushThread flushThread = null;

    /**
     * 监控当前进程的内存变化情况
     * 结果输出到log文件
     */
    public static void startMonitoring(final Activity a) {
        // onActivityCreated calls this for every activity, so a call made while the flush thread
        // is alive is ignored to avoid starting duplicate threads.
        if (flushThread != null && flushThread.isAlive()) {
            return;
        }
        // enabled is true only when the LocalConfig record equals the expected Decoder string. The
        // flush loop also depends on it.
        enabled = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48)
                .equals(LocalConfig.readRecord(Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{}, new byte[]{})));
        // The flush thread starts even when monitoring is disabled, but its loop condition then
        // fails at once.
        flushThread = new LogFlushThread(a);
        flushThread.start();
        if (enabled) {
            new MemoryPoller(a).start();
        }
    }

    public static void closeLogStream() {
        try {
            if (logStream != null) {
                logStream.close();
            }
        } catch (Exception e) {
            // A failure while closing is logged and swallowed.
            Logger.error(TAG, e.getMessage());
        }
    }

    /***
     * 获得当前进程内存使用情况
     */
    public static String getProcessMemory(Context context) {
        // Returns this process's total PSS formatted by LocalConfig.formatBytes, or "" if the pid
        // is not found or any call throws. getTotalPss reports kilobytes, so the value is
        // multiplied by 1024 to get bytes.
        String memory = "";
        int pid = 0;
        try {
            pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48));
            List<ActivityManager.RunningAppProcessInfo> listAppProcess = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo procinfo : listAppProcess) {
                if (procinfo.pid == pid) {
                    int[] pids = {pid};
                    android.os.Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(pids);
                    memory = LocalConfig.formatBytes(memoryInfo[0].getTotalPss() * 1024);
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        return memory;
    }

    /***
     * 获取设备总内存和可用内存
     */

    public static String[] getMemoryInfo(Context context) {
        // Returns {total, free}. Free is availMem in bytes. Total is the second token of the first
        // line of the file at the Decoder path, times 1024. On any read or parse failure, total
        // stays 0 and is still formatted.
        String result[] = new String[]{"", ""};
        ActivityManager am = (ActivityManager) context.getSystemService(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48));
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);

        long freeSize = info.availMem;
        long totalSize = 0;
        try {
            String path = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48);
            FileReader fr = new FileReader(path);
            BufferedReader reader = new BufferedReader(
                    fr, 8192);
            totalSize = Long
                    .parseLong(reader.readLine().split(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48))[1]) * 1024l;
            reader.close();

        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
        result[0] = LocalConfig.formatBytes(totalSize);
        result[1] = LocalConfig.formatBytes(freeSize);
        return result;
    }

    /**
     * Activity创建时触发
     */
    public static void onActivityCreated(Activity a, Bundle savedInstanceState) {
        MemoryMonitor.startMonitoring(a);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Created lazily by recordMemoryUsage and null until the first sample, which LogFlushThread
     * checks for. Changes to it are guarded by MemoryMonitor.class.
     */
    public static List<String> logBuffer;
    /**
     * Starts true so both worker loops run as soon as they start; stop() sets it false, and each
     * loop tests it on every pass.
     */
    static boolean running = true;

    static boolean isRunning() {
        return running;
    }

    /**
     * 写日志
     *
     * @param log     日志内容
     */
    public static void writeLog(Context context, String log) {
        try {
            // Writes only when the external storage state equals the expected Decoder string;
            // otherwise the log text is dropped.
            if (Environment.getExternalStorageState().equals(Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{}, new byte[]{}))) {
                File logPath;
                // The stream is opened lazily on the first write and reused afterwards. Its file
                // name is the current timestamp plus a Decoder suffix.
                if (logStream == null) {
                    logPath = context.getExternalFilesDir(null);
                    if (!logPath.exists()) {
                        logPath.mkdirs();
                    }
                    logStream = new FileOutputStream(logPath
                            .getCanonicalPath()
                            + File.separator + LocalConfig.getCurrentTimestamp()
                            + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48));
                }
                if (logStream != null) {
                    Logger.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 48) + log);
                    // getBytes uses the platform default charset.
                    logStream.write(log.getBytes());
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }
    }

    /**
     * 记录当前进程的内存使用情况到日志缓冲区
     */
    public synchronized static void recordMemoryUsage(Context context, String msg,
                                                      String status) {
        try {
            // Adds at most one line per call, for the entry whose pid matches this process. Any
            // exception, including a parse failure in the unit handling below, is caught and
            // logged, and that sample is lost.
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{},
                            (byte) 48));
            List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager
                    .getRunningAppProcesses();
            for (Iterator<ActivityManager.RunningAppProcessInfo> iterator = appProcessList
                    .iterator(); iterator.hasNext(); ) {
                ActivityManager.RunningAppProcessInfo appProcessInfo = iterator
                        .next();
                if (appProcessInfo.pid == pid) {
                    String processName = appProcessInfo.processName;
                    int[] pids = {pid};
                    android.os.Debug.MemoryInfo[] memoryInfo = activityManager
                            .getProcessMemoryInfo(pids);
                    String memory = LocalConfig.formatBytes(memoryInfo[0]
                            .getTotalPss() * 1024);
                    int uid = appProcessInfo.uid;
                    String[] deviceMemory = getMemoryInfo(context);
                    String totalSize = "";
                    String freeSize = "";
                    if (deviceMemory != null && deviceMemory.length == 2) {
                        totalSize = deviceMemory[0];
                        freeSize = deviceMemory[1];
                    }
                    // Depending on which suffix the formatted string contains, that suffix is
                    // stripped and the number may be rescaled by 1024. If no branch matches, the
                    // formatted string is kept as it is.
                    if (memory
                            .contains(Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{}, new byte[]{}))) {
                        memory = memory
                                .replaceAll(
                                        Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{},
                                                new byte[]{}), "");
                    } else if (memory
                            .contains(Decoder.decodeWithTrailingSeed(new byte[]{},
                                    new byte[]{}, (byte) 48))) {
                        memory = memory
                                .replaceAll(
                                        Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{},
                                                (byte) 48), "");
                        memory = "" + Integer.valueOf(memory) * 1024;
                    } else if (memory
                            .contains(Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{}, new byte[]{}))) {
                        memory = memory
                                .replaceAll(
                                        Decoder.decodeWithLeadingSeed((byte) 48, new byte[]{}, new byte[]{}), "");
                        memory = "" + (Float.valueOf(memory) / 1024);
                    }
                    // The header line is added only when the buffer is first created. Flushing
                    // clears the list but keeps it, so the header is not repeated.
                    if (logBuffer == null) {
                        String title = Decoder.decodeWithSeed(new byte[]{},
                                (byte) 48, new byte[]{});
                        logBuffer = new ArrayList<String>();
                        logBuffer.add(title);
                    }
                    // Column order: timestamp, device model, OS version, process name, pid, msg,
                    // uid, device total, device free, process memory, status. Each line ends with
                    // a newline.
                    String log = LocalConfig.getCurrentTimestamp()
                            + "\t"
                            + Build.MODEL
                            + "\t" + LocalConfig.getOsVersion() + "\t" + processName
                            + "\t" + pid
                            + "\t" + msg
                            + "\t"
                            + uid + "\t"
                            + totalSize
                            + "\t"
                            + freeSize + "\t" + memory
                            + "\t" + status
                            + "\n";
                    if (logBuffer != null) {
                        logBuffer.add(log);
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

    }

    public static void stop() {
        // Both loops see running as false on their next check, which comes within about one 500 ms
        // sleep. The stream is then closed.
        running = false;
        closeLogStream();
    }

}
