package clean;

import java.io.File;

/** Prunes log files last written more than maxAgeMs ago. */
public class MaxAgePruneFilter {
    private final long maxAgeMs;

    public MaxAgePruneFilter(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    public boolean shouldPrune(File file) {
        return System.currentTimeMillis() - file.lastModified() > maxAgeMs;
    }
}
