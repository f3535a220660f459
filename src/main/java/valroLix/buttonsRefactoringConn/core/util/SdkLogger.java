package valroLix.buttonsRefactoringConn.core.util;

/** The app's file logger under the name this package's callers use. */
public class SdkLogger extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
