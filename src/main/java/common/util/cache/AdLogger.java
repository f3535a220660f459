package common.util.cache;

/** The app's file logger under the name this package's callers use. */
public class AdLogger extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
