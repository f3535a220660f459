package app.trace;

import valroLix.common.text.format.TextFormat;

public class StackTraceStringifier implements StackTraceFormatter {

    @Override
    public String toText(StackTraceElement[] s) {
        StringBuilder b = new StringBuilder(256);
        if (s == null || s.length == 0) {
            return null;
        }

        if (s.length == 1) {
            return b.append(s[0]).toString();
        } else {
            for (int i = 0, c = s.length; i < c; i++) {
                if (i != c - 1) {
                    b.append("").append(s[i].toString()).append(TextFormat.lineSeparator);
                } else {
                    b.append("").append(s[i].toString());
                }
            }
            return b.toString();
        }
    }
}
