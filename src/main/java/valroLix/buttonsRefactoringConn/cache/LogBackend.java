/*
 * Holds the process-wide logging state in static fields that initialize sets, and sends every
 * level method through one private println. Until initialize supplies a CacheLogger, each call is
 * dropped. After that, a line is written only while the config's enabled flag is true, and it is
 * tagged with the context's tag.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.util.Log;

import valroLix.logging.core.LogContext;
import valroLix.logging.core.config.LogConfig;

/**
 * The file-logging backend behind AppLogger: once initialized, each line goes to the CacheLogger.
 */
public final class LogBackend {
    /**
     * The fields are volatile, so a thread that logs after initialize sees the values set on
     * another thread.
     */
    private static volatile LogContext context;
    private static volatile LogConfig config;
    private static volatile CacheLogger printer;

    private LogBackend() {
    }

    public static void initialize(LogContext logContext, LogConfig logConfig, CacheLogger cacheLogger) {
        context = logContext;
        config = logConfig;
        printer = cacheLogger;
    }

    private static void println(int level, String message, Throwable ex) {
        // Reading printer once into a local keeps the null check and the call on the same object,
        // even if initialize runs at the same time.
        CacheLogger target = printer;
        // config and context are read without null checks, so initialize must pass them non-null
        // together with a printer.
        if (target == null || !config.enabled) {
            return;
        }
        // A throwable's stack trace is appended after a newline. The level is one of the
        // android.util.Log constants, such as Log.WARN for warn.
        target.println(level, context.tag, ex == null ? message : message + '\n' + Log.getStackTraceString(ex));
    }

    public static void verbose(String message) {
        println(Log.VERBOSE, message, null);
    }

    public static void verbose(String message, Throwable ex) {
        println(Log.VERBOSE, message, ex);
    }

    public static void debug(String message) {
        println(Log.DEBUG, message, null);
    }

    public static void debug(String message, Throwable ex) {
        println(Log.DEBUG, message, ex);
    }

    public static void info(String message) {
        println(Log.INFO, message, null);
    }

    public static void info(String message, Throwable ex) {
        println(Log.INFO, message, ex);
    }

    public static void warn(String message) {
        println(Log.WARN, message, null);
    }

    public static void warn(String message, Throwable ex) {
        println(Log.WARN, message, ex);
    }

    public static void error(String message) {
        println(Log.ERROR, message, null);
    }

    public static void error(String message, Throwable ex) {
        println(Log.ERROR, message, ex);
    }
}
