/*
 * Plain holder for one log line: its time in epoch milliseconds, level, tag and message.
 * CacheLogger.println builds it, then reads it field by field for the formatter.
 */
package valroLix.buttonsRefactoringConn.cache;

class LogRecord {
    String message;

    String tag;

    long timestamp;

    int level;

    LogRecord(long timestamp, int level, String tag, String message) {
        this.timestamp = timestamp;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
