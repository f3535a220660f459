package valroLix.logging.core.config;

/** Whether the file logger prints at all. */
public class LogConfig {
    public final boolean enabled;

    public LogConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
