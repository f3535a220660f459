package valroLix.ui.text.format;

/** Turns a log record (time, level, tag, message) into text. */
public interface RecordTextFormatter {
    CharSequence format(long timestamp, int level, String tag, String message);
}
