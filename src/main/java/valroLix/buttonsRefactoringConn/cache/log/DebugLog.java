package valroLix.buttonsRefactoringConn.cache.log;

/** The app's file logger under the name this package's callers use. */
public class DebugLog extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
