package valroLix.logging.core.config.file.naming;

/** Names the log file after the session key, so each install writes one file set. */
public class SessionKeyPolicy {
    private final String key;

    public SessionKeyPolicy(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
