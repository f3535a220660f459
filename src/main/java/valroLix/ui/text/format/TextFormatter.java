package valroLix.ui.text.format;

/** Turns a log line's level, tag and message into text. */
public interface TextFormatter {
    CharSequence format(int level, String tag, String message);
}
