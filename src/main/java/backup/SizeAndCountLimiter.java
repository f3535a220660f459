package backup;

import java.io.File;

/** Rotation rule of the log files: a file is full at maxBytes, and at most maxFiles files are kept. */
public class SizeAndCountLimiter {
    private final long maxBytes;
    private final int maxFiles;

    public SizeAndCountLimiter(long maxBytes, int maxFiles) {
        this.maxBytes = maxBytes;
        this.maxFiles = maxFiles;
    }

    public boolean isFull(File file) {
        return file.length() >= maxBytes;
    }

    public int getMaxFiles() {
        return maxFiles;
    }

    /** Name of the index-th backup of the file named key. */
    public String generateName(String key, int index) {
        return key + "." + index;
    }
}
