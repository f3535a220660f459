package valroLix.buttonsRefactoringConn.support.cache;

/** The app's file logger under the name this package's callers use. */
public class CacheConfig extends valroLix.buttonsRefactoringConn.cache.AppLogger {
}
