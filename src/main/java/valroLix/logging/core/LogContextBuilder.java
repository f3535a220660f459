package valroLix.logging.core;

/** Builds the LogContext of the file logger. */
public class LogContextBuilder {
    private static final String DEFAULT_TAG = "app";

    public LogContext build() {
        return new LogContext(DEFAULT_TAG);
    }
}
