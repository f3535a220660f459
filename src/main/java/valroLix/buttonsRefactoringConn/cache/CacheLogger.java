/*
 * Keeps one open log file per key from the session key policy and writes each formatted record
 * into it. Before every write, println decides whether the LogFileWriter must switch files. If the
 * writer is closed or the key has changed, old files are pruned and the new name is opened. If the
 * current file is full, the backups are shifted and the live file is rotated away first. Because
 * println is synchronized and openFile, rotate and prune are only reached from it, the writer is
 * never driven by two threads at once.
 */
package valroLix.buttonsRefactoringConn.cache;

import java.io.File;

import backup.SizeAndCountLimiter;
import clean.MaxAgePruneFilter;
import valroLix.logging.core.config.file.naming.SessionKeyPolicy;
import valroLix.ui.text.format.RecordTextFormatter;

/**
 * Prints log records to rotating files in cacheDir: the session key names the file, the limiter
 * rotates it into numbered backups when full, and files past the prune age are deleted on open.
 */
public class CacheLogger {
    final String cacheDir;
    private final String packageName;
    private final SessionKeyPolicy keyPolicy;
    private final SizeAndCountLimiter fileFilter;
    private final MaxAgePruneFilter pruneFilter;
    private final RecordTextFormatter formatter;
    /**
     * The writer is shared by println and openFile. It is given this logger, so it can reach
     * fields such as cacheDir.
     */
    private final LogFileWriter writer = new LogFileWriter(this);

    CacheLogger(CacheLoggerBuilder builder) {
        cacheDir = builder.cacheDir;
        packageName = builder.packageName;
        keyPolicy = builder.keyPolicy;
        fileFilter = builder.fileFilter;
        pruneFilter = builder.pruneFilter;
        formatter = builder.formatter;
    }

    synchronized void println(int level, String tag, String message) {
        LogRecord record = new LogRecord(System.currentTimeMillis(), level, tag, message);
        String name = keyPolicy.getKey();
        // A key that differs from the open file's name forces a switch. Pruning happens only on
        // these switches, not on every line.
        if (!writer.isOpen() || !name.equals(writer.getFileName())) {
            writer.close();
            prune();
            // If the new file cannot be opened, the record is dropped and nothing is thrown to the
            // caller.
            if (!openFile(name)) {
                return;
            }
        } else if (fileFilter.isFull(writer.getFile())) {
            writer.close();
            rotate(name);
            // After rotation the same name is opened again, now for a fresh file, since the
            // previous one has been renamed or deleted.
            if (!openFile(name)) {
                return;
            }
        }
        writer.write(formatter.format(record.timestamp, record.level, record.tag, record.message).toString());
    }

    private boolean openFile(String name) {
        // Existence is checked before the open, so the package-name header goes only into a file
        // that was absent beforehand.
        boolean created = !new File(cacheDir, name).exists();
        if (!writer.open(name)) {
            return false;
        }
        if (created && packageName != null) {
            writer.write(packageName);
        }
        return true;
    }

    private void rotate(String name) {
        // With getMaxFiles() of 3, last is 2: backup 2 is deleted, backup 1 becomes backup 2, and
        // the live file becomes backup 1. With getMaxFiles() of 1, last is 0, the loop does not
        // run, and the live file is deleted.
        int last = fileFilter.getMaxFiles() - 1;
        new File(cacheDir, fileFilter.generateName(name, last)).delete();
        // Walking down from the highest index frees each target name before it is taken, so no
        // backup overwrites another.
        for (int i = last - 1; i >= 1; i--) {
            File backup = new File(cacheDir, fileFilter.generateName(name, i));
            if (backup.exists()) {
                backup.renameTo(new File(cacheDir, fileFilter.generateName(name, i + 1)));
            }
        }
        if (last >= 1) {
            new File(cacheDir, name).renameTo(new File(cacheDir, fileFilter.generateName(name, 1)));
        } else {
            new File(cacheDir, name).delete();
        }
    }

    private void prune() {
        File[] files = new File(cacheDir).listFiles();
        // listFiles gives null when cacheDir is missing or unreadable. A builder without a prune
        // filter turns pruning off.
        if (files == null || pruneFilter == null) {
            return;
        }
        for (File file : files) {
            // Every regular file in the folder is tested, not only files made under the current
            // key.
            if (file.isFile() && pruneFilter.shouldPrune(file)) {
                file.delete();
            }
        }
    }
}
