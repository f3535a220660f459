/*
 * Adapts a TextFormatter to the RecordTextFormatter interface by dropping the timestamp and
 * passing the level, tag and message through, so formatted records never include their time.
 */
package valroLix.buttonsRefactoringConn.cache;

import valroLix.ui.text.format.RecordTextFormatter;
import valroLix.ui.text.format.TextFormatter;

class TextFormatAdapter implements RecordTextFormatter {

    final CacheLoggerBuilder owner;

    final TextFormatter formatter;

    TextFormatAdapter(CacheLoggerBuilder owner, TextFormatter formatter) {
        this.owner = owner;
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(long timestamp, int level, String tag, String message) {
        return formatter.format(level, tag, message);
    }
}
