/*
 * Joins stack trace elements into one string, with one element per line and no trailing separator.
 */
package app.trace;

import valroLix.common.text.format.TextFormat;

public class StackTraceStringifier implements StackTraceFormatter {

    @Override
    public String toText(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder(256);
        // Null and empty arrays both return null rather than an empty string, so callers must
        // check for null.
        if (elements == null || elements.length == 0) {
            return null;
        }

        if (elements.length == 1) {
            return builder.append(elements[0]).toString();
        } else {
            for (int i = 0, count = elements.length; i < count; i++) {
                // For three elements a, b and c, this yields "a", separator, "b", separator, "c";
                // only the last element skips the separator.
                if (i != count - 1) {
                    builder.append(elements[i].toString()).append(TextFormat.lineSeparator);
                } else {
                    builder.append(elements[i].toString());
                }
            }
            return builder.toString();
        }
    }
}
