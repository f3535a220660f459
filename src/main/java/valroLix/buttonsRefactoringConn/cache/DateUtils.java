/*
 * Converts epoch-millisecond timestamps into Date objects and strings: whole seconds, durations
 * with a decoded suffix, and a combined formatted form. formatDateTime uses a decoded
 * SimpleDateFormat pattern, while formatDate takes the caller's pattern.
 */
package valroLix.buttonsRefactoringConn.cache;

import java.text.SimpleDateFormat;
import java.util.Date;

import garroLor.Decoder;

public class DateUtils {
    private DateUtils() {}

    public static String dateToString(Date date) {
        return date.toString();
    }

    public static String toSeconds(long timestamp) {
        // Integer division truncates, so 1999 ms gives "1" and -500 ms gives "0".
        return String.valueOf(timestamp / 1000L);
    }

    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }
    public static String formatDuration(long start, long end) {
        // A start later than its end gives a fixed decoded string instead of a negative duration.
        if (start > end) {
            return Decoder.decode((byte) -76, new byte[]{}, new byte[]{});
        }
        final long durationMs = end - start;
        // For example, start 1000 and end 4500 give 3500 ms, which becomes "3" followed by the
        // decoded suffix.
        return toSeconds(durationMs) + Decoder.decode(new byte[]{}, new byte[]{}, (byte) -76);
    }

    public static String formatTimestamp(long timestamp) {
        // Joins the pattern-formatted date, a decoded separator, Date.toString for the same
        // instant and a decoded suffix.
        return formatDateTime(toDate(timestamp)) + Decoder.decode(new byte[]{}, (byte) -76, new byte[]{})
                + dateToString(toDate(timestamp)) + Decoder.decode(new byte[]{}, new byte[]{}, (byte) -76);
    }

    public static String formatDateTime(Date date) {
        // A new SimpleDateFormat is built on each call, since its instances hold mutable state and
        // are not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(Decoder.decode(new byte[]{}, (byte) -76, new byte[]{}));
        return dateFormat.format(date);
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }
}
