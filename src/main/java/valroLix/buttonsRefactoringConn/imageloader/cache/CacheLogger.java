package valroLix.buttonsRefactoringConn.imageloader.cache;

/** The app's file logger under the name this package's callers use. */
public class CacheLogger extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
