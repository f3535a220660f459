/*
 * Gathers the CacheLogger settings in package-visible fields, which the CacheLogger constructor
 * copies when build passes the builder itself. Each setter returns the builder for chaining. Only
 * cacheDir is fixed at construction, and unset fields stay null. Of those fields, CacheLogger
 * treats only packageName and pruneFilter as optional.
 */
package valroLix.buttonsRefactoringConn.cache;

import backup.SizeAndCountLimiter;
import clean.MaxAgePruneFilter;
import valroLix.logging.core.config.file.naming.SessionKeyPolicy;
import valroLix.logging.core.format.LogFormatter;
import valroLix.ui.text.format.RecordTextFormatter;

/** Builds the CacheLogger that prints to files in one folder. */
public class CacheLoggerBuilder {
    final String cacheDir;
    String packageName;
    SessionKeyPolicy keyPolicy;
    SizeAndCountLimiter fileFilter;
    MaxAgePruneFilter pruneFilter;
    RecordTextFormatter formatter;

    public CacheLoggerBuilder(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public CacheLoggerBuilder setKeyPolicy(SessionKeyPolicy keyPolicy) {
        this.keyPolicy = keyPolicy;
        return this;
    }

    public CacheLoggerBuilder setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public CacheLoggerBuilder setFileFilter(SizeAndCountLimiter fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public CacheLoggerBuilder setPruneFilter(MaxAgePruneFilter pruneFilter) {
        this.pruneFilter = pruneFilter;
        return this;
    }

    public CacheLoggerBuilder setFormatter(LogFormatter formatter) {
        // Wraps the given LogFormatter in the RecordTextFormatter that CacheLogger calls. A later
        // call replaces the earlier adapter.
        this.formatter = new TextFormatAdapter(this, formatter);
        return this;
    }

    public CacheLogger build() {
        return new CacheLogger(this);
    }
}
