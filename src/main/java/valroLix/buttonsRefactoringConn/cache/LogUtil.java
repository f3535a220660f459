package valroLix.buttonsRefactoringConn.cache;

/** The app's file logger under the name this package's callers use. */
public class LogUtil extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
