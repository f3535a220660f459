/*
 * Provides a static logging facade whose level methods add a process-id prefix, and a tag when one
 * is given, then pass messages to LogBackend. Every logging call does nothing until init has
 * succeeded. init sets the level, loads or creates a session key in a preference store, and picks
 * a log directory by API level and storage permission. It then builds a CacheLogger with file
 * size, count and age limits, and starts the backend only if DeviceChecker's signature marker
 * check passes. If init throws, it retries itself a bounded number of times.
 */
package valroLix.buttonsRefactoringConn.cache;

import backup.SizeAndCountLimiter;

import clean.MaxAgePruneFilter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Random;

import valroLix.buttonsRefactoringConn.storage.prefs.PreferenceStore;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.logging.core.config.LogConfig;
import valroLix.logging.core.config.file.naming.SessionKeyPolicy;
import valroLix.logging.core.LogContextBuilder;
import valroLix.buttonsRefactoringConn.cache.LogBackend;
import valroLix.logging.core.format.LogFormatter;
import valroLix.logging.core.LogContext;

import garroLor.Decoder;

@SuppressLint({"SimpleDateFormat"})
public class AppLogger {
    private static boolean enabled = true;

    // Assigned in the static block at the end of the class: 3 retries.
    private static final int MAX_RETRIES;
    // 10485760 bytes is 10 × 1024 × 1024; it is passed to SizeAndCountLimiter together with
    // MAX_FILES.
    private static final long MAX_FILE_SIZE = 10485760;
    private static final boolean debugMode;
    private static final int MAX_FILES;
    private static String logLevel;
    private static String sessionKey;
    // Counts init calls that get past the initialized check; it is reset to 0 once the retry limit
    // is passed.
    private static int initAttempts;
    // Volatile so that logging calls on other threads see the value set by init.
    private static volatile boolean initialized;
    // Used by hasWritePermission only while appContext is null; it changes only through
    // setStoragePermissionGranted.
    private static boolean storagePermissionGranted;

    // Set by every init call, even when logging is already initialized.
    public static Context appContext = null;

    // Like every logging method here, this does nothing before init succeeds and catches any
    // Exception from formatting or the backend, so logging does not throw into the caller.
    public static void info(String info) {
        try {
            if (initialized) {
                LogBackend.info(formatMessage(info));
            }
        } catch (Exception ignored) {}
    }

    // Unlike the other overloads, this one tags the entry with the class name from callerClassName
    // and adds no process-id prefix.
    public static void error(Throwable e) {
        try {
            if (initialized) {
                LogBackend.error(callerClassName(), e);
            }
        } catch (Exception ignored) {}
    }

    public static void debug(String debug) {
        try {
            if (initialized) {
                LogBackend.debug(formatMessage(debug));
            }
        } catch (Exception ignored) {}
    }

    // Builds a decoded fragment, the current process id, a second decoded fragment and then the
    // message; processPrefix builds the same prefix.
    private static String formatMessage(String message) {
        return Decoder.decode(new byte[]{}, (byte) -93, new byte[]{})
                + android.os.Process.myPid()
                + Decoder.decode((byte) -93, new byte[]{}, new byte[]{})
                + message;
    }

    public static void warn(String warn) {
        try {
            if (initialized) {
                LogBackend.warn(formatMessage(warn));
            }
        } catch (Exception ignored) {}
    }

    public static void verbose(String verbose) {
        try {
            if (initialized) {
                LogBackend.verbose(formatMessage(verbose));
            }
        } catch (Exception ignored) {}
    }

    // Same prefix as the one-argument form, followed by the tag, two spaces and the message.
    private static String formatMessage(String tag, String message) {
        return Decoder.decode(new byte[]{}, (byte) -93, new byte[]{})
                + android.os.Process.myPid()
                + Decoder.decode((byte) -93, new byte[]{}, new byte[]{})
                + tag + "  " + message;
    }

    public static void info(String info, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.info(formatMessage(info), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void error(String error) {
        try {
            if (initialized) {
                LogBackend.error(formatMessage(error));
            }
        } catch (Exception ignored) {}
    }

    public static void debug(String tag, String debug) {
        try {
            if (initialized) {
                LogBackend.debug(formatMessage(tag, debug));
            }
        } catch (Exception ignored) {}
    }

    public static void warn(String tag, String warn) {
        try {
            if (initialized) {
                LogBackend.warn(formatMessage(tag, warn));
            }
        } catch (Exception ignored) {}
    }

    public static void verbose(String verbose, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.verbose(formatMessage(verbose), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void info(String tag, String info) {
        try {
            if (initialized) {
                LogBackend.info(formatMessage(tag, info));
            }
        } catch (Exception ignored) {}
    }

    public static void error(String tag, String error) {
        try {
            if (initialized) {
                LogBackend.error(formatMessage(tag, error));
            }
        } catch (Exception ignored) {}
    }

    public static void debug(String debug, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.debug(formatMessage(debug), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void warn(String warn, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.warn(formatMessage(warn), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void verbose(String tag, String verbose) {
        try {
            if (initialized) {
                LogBackend.verbose(formatMessage(tag, verbose));
            }
        } catch (Exception ignored) {}
    }

    // The parameter named data is used as the tag.
    public static void info(String data, String info, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.info(formatMessage(data, info), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void error(String error, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.error(formatMessage(error), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void debug(String tag, String debug, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.debug(formatMessage(tag, debug), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void warn(String tag, String warn, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.warn(formatMessage(tag, warn), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void verbose(String tag, String verbose, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.verbose(formatMessage(tag, verbose), ex);
            }
        } catch (Exception ignored) {}
    }

    public static void error(String tag, String error, Throwable ex) {
        try {
            if (initialized) {
                LogBackend.error(formatMessage(tag, error), ex);
            }
        } catch (Exception ignored) {}
    }

    protected AppLogger() {
    }

    // These aliases forward to the debug, error and warn overloads, so they follow the same
    // initialized check and exception handling.
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable ex) {
        error(tag, message, ex);
    }

    public static void logFailure(String tag, String message) {
        error(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void reportError(String message) {
        error(message);
    }

    public static void reportError(String tag, String message) {
        error(tag, message);
    }

    public static void warnDefault(String message) {
        warn(message);
    }

    // Checks the permission named by the decoded string against appContext. A result of 0 is
    // PackageManager.PERMISSION_GRANTED.
    public static boolean hasWritePermission() {
        if (appContext != null) {
            return ContextCompat.checkSelfPermission(appContext,
                    Decoder.decode(new byte[]{}, (byte) -93, new byte[]{})) == 0;
        }
        return storagePermissionGranted;
    }

    private static String logDirectory(Context context) {
        // On API 29 and below, shared external storage plus the package name is used only while
        // write permission is held, and internal files are used otherwise. Newer versions use the
        // app-specific external files directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (hasWritePermission()) {
                return Environment.getExternalStorageDirectory().getPath()
                        + Decoder.decode((byte) -93, new byte[]{}, new byte[]{}) + context.getPackageName();
            } else {
                return context.getFilesDir().getPath();
            }
        } else {
            return context.getExternalFilesDir(null).getAbsolutePath()
                    + Decoder.decode((byte) -93, new byte[]{}, new byte[]{}) + context.getPackageName();
        }
    }

    // Each character is picked uniformly from the first 62 characters of the decoded base string,
    // which must be at least 62 long or charAt throws. A length of 0 gives an empty string.
    public static String randomString(int length) {
        final String base = Decoder.decode(new byte[]{}, new byte[]{}, (byte) -93);
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer();
        int number;
        for (int i = 0; i < length; i++) {
            number = rnd.nextInt(62);
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }

    public static void init(Context context, String level) {
        appContext = context;
        if(initialized) {
            return;
        }
        initAttempts++;
        // level must not be null. An empty level leaves logLevel unchanged, and a non-empty one is
        // uppercased before the checks below.
        if (!level.isEmpty()) {
            level = level
                    .toUpperCase();
            logLevel = level;
        }
        if (level.equals(Decoder.decode(new byte[]{}, (byte) -93, new byte[]{}))) {
            logLevel = Decoder.decode(new byte[]{}, new byte[]{}, (byte) -93);
        }
        // Both checks test the uppercased argument, not logLevel, so a value remapped by the first
        // check is not remapped again by the second.
        if (level.equals(Decoder.decode(new byte[]{}, new byte[]{}, (byte) -93))) {
            logLevel = Decoder.decode((byte) -93, new byte[]{}, new byte[]{});
        }

        try {
            LogContext logContext = new LogContextBuilder()
                    .build();

            PreferenceStore pref = PrefsManager.getStore(Decoder.decode((byte) -93, new byte[]{}, new byte[]{}));
            String saved = (pref != null)
                    ? pref.getString(Decoder.decode(new byte[]{}, (byte) -93, new byte[]{}), null) : null;

            if (TextUtils.isEmpty(saved)) {
                // nextInt(13) gives 0 to 12, so a new key is 3 to 15 characters long. It is saved
                // so later inits reuse it.
                sessionKey = randomString(3 + new Random().nextInt(13));
                if (pref != null) {
                    pref.putString(Decoder.decode(new byte[]{}, (byte) -93, new byte[]{}), sessionKey);
                }
            } else {
                sessionKey = saved;
            }

            String dir = getLogFilePath(context);
            LogConfig logConfig = new LogConfig(true);
            
            CacheLogger cacheLogger = new CacheLoggerBuilder(dir)
                    .setKeyPolicy(new SessionKeyPolicy(sessionKey))
                    .setPackageName(context.getPackageName())
                    .setFileFilter(new SizeAndCountLimiter(MAX_FILE_SIZE, MAX_FILES) {
                        @Override
                        public String generateName(String key, int index) {
                            // Rotated file names are the key, a decoded separator and the index.
                            return key + Decoder.decode((byte) 57, new byte[]{}, new byte[]{}) + index;
                        }
                    })
                    // three days
                    .setPruneFilter(new MaxAgePruneFilter(259200000L))
                    .setFormatter(new LogFormatter())
                    .build();
            // Only a passing marker check starts the backend and sets initialized; otherwise every
            // logging call stays a no-op.
            if (DeviceChecker.isSignatureMarkerValid(context)) {
                LogBackend.initialize(logContext, logConfig, cacheLogger);
                initialized = true;
            } else {
                initialized = false;
            }
        } catch (Exception ignored) {
            // Each recursive call increments initAttempts first. Starting from 0, the calls fail
            // at 1, 2, 3 and 4, and 4 > 3 stops the retries, so one outer call tries at most four
            // times before the counter resets.
            if (initAttempts > MAX_RETRIES) {
                initAttempts = 0;
                return;
            }
            init(context, level);
        }
    }

    public static String getLogFilePath(Context context) {
        String dir = logDirectory(context);
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so the path is the directory followed by a decoded separator.
        return dir + Decoder.decode((byte) -93, new byte[]{}, new byte[]{}) + builder.toString();
    }

    private static String processPrefix() {
        return Decoder.decode(new byte[]{}, (byte) -93, new byte[]{})
                + android.os.Process.myPid()
                + Decoder.decode((byte) -93, new byte[]{}, new byte[]{});
    }
    // Class of the code that called the public logging method.
    private static String callerClassName() {
        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Index 4 assumes a fixed number of frames between getStackTrace and the caller, so this
        // must be called only from the error(Throwable) frame depth.
        return stackTrace[4].getClassName();
    }
    public static Context getAppContext() {
        return appContext;
    }

    public static void initIfNeeded(Context context, String level, boolean inDebug) {
        if (inDebug && context != null && level != null) {
            // Runs only when inDebug is true and both arguments are non-null, so init never
            // receives a null level.
            AppLogger.init(context, level);
        }
    }
    public static void setStoragePermissionGranted(boolean granted) {
        storagePermissionGranted = granted;
    }

    static {
        // Most fields are set here rather than where they are declared. logLevel starts as a
        // decoded default and sessionKey stays empty until init.
        MAX_FILES = 10;
        logLevel = Decoder.decode((byte) -93, new byte[]{}, new byte[]{});
        sessionKey = "";
        MAX_RETRIES = 3;
        initAttempts = 0;
        initialized = false;
        storagePermissionGranted = false;
        debugMode = false;
    }
}
