package valroLix.logging.core;

/** What every logged line carries: the tag it is printed under. */
public class LogContext {
    public final String tag;

    LogContext(String tag) {
        this.tag = tag;
    }
}
