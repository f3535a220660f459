/*
 * Builds each line from the current clock time, a level letter, the tag and the message.
 */
package valroLix.logging.core.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valroLix.ui.text.format.TextFormatter;

/** Formats a line as "time L/tag: message", L being the level letter. */
public class LogFormatter implements TextFormatter {
    private static final String LEVELS = "VDIWE";

    @Override
    public CharSequence format(int level, String tag, String message) {
        // Level minus 2 indexes VDIWE, clamped to both ends: 4 gives 2, I; 9 gives min(4, 7), E; 0
        // gives max(0, -2), V.
        int index = Math.max(0, Math.min(LEVELS.length() - 1, level - 2));
        // A new SimpleDateFormat on each call, so no formatter instance is shared between threads.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        return time + ' ' + LEVELS.charAt(index) + '/' + tag + ": " + message;
    }
}
