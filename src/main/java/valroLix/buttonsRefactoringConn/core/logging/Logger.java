package valroLix.buttonsRefactoringConn.core.logging;

/** The app's file logger under the name this package's callers use. */
public class Logger extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
