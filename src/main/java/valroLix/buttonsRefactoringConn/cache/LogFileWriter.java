/*
 * Keeps one appending writer for a log file under the owning CacheLogger's cacheDir. open creates
 * the file and its parent directories if needed and then opens a buffered writer in append mode.
 * write adds one line and flushes, and close releases the writer and clears the file state.
 * Failures inside open and close are passed to AppLogger.debug, and open reports them by returning
 * false.
 */
package valroLix.buttonsRefactoringConn.cache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import garroLor.Decoder;

class LogFileWriter {
    final CacheLogger config;
    private File file;
    private String fileName;
    private BufferedWriter writer;

    LogFileWriter(CacheLogger cacheLogger) {
        config = cacheLogger;
    }

    /**
     * Returns true even when closing throws. The fields are cleared in every case, so it can be
     * called when nothing is open, and a later open starts fresh.
     */
    boolean close() {
        if (this.writer != null) {
            try {
                this.writer.close();
            } catch (IOException e) {
                AppLogger.debug(Decoder.decode((byte) 10, new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
        this.writer = null;
        this.fileName = null;
        this.file = null;
        return true;
    }

    File getFile() {
        return this.file;
    }

    String getFileName() {
        return this.fileName;
    }


    /**
     * fileName is resolved against config.cacheDir. An existing file is reused and appended to,
     * not truncated.
     */
    boolean open(String fileName) {
        this.fileName = fileName;
        this.file = new File(this.config.cacheDir, fileName);
        if (!this.file.exists()) {
            try {
                File parent = this.file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                this.file.createNewFile();
            } catch (IOException e) {
                AppLogger.debug(Decoder.decode((byte) 10, new byte[]{}, new byte[]{}), e.getMessage());
                close();
                return false;
            }
        }
        try {
            // The true argument opens the FileWriter in append mode.
            this.writer = new BufferedWriter(new FileWriter(this.file, true));
            return true;
        } catch (Exception e2) {
            AppLogger.debug(Decoder.decode((byte) 10, new byte[]{}, new byte[]{}), e2.getMessage());
            close();
            return false;
        }
    }

    /**
     * Needs a successful open first, because a null writer throws NullPointerException, which is
     * not caught here. Flushing after each line puts the text in the file without waiting for
     * close.
     */
    void write(String text) {
        try {
            this.writer.write(text);
            this.writer.newLine();
            this.writer.flush();
        } catch (IOException e) {
        }
    }


    boolean isOpen() {
        // Also false when the file has been deleted after it was opened.
        return this.writer != null && this.file.exists();
    }
}
