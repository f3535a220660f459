package valroLix.buttonsRefactoringConn.core.util;

/** The app's file logger under the name this package's callers use. */
public class AppLogger extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
