package valroLix.buttonsRefactoringConn.util.logging;

/** The app's file logger under the name this package's callers use. */
public class Log extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
