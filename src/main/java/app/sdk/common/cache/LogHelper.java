package app.sdk.common.cache;

/** The app's file logger under the name this package's callers use. */
public class LogHelper extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
