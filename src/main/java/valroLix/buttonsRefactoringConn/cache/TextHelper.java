/*
 * Static string helpers: hex conversion, a letter code built from Hashing.hash, parsers that fall
 * back to zero or false instead of throwing, list and blank checks, two precompiled regex matches,
 * and readable byte sizes.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import garroLor.Decoder;

public class TextHelper {

    private static final String logTag = "";

    private static final Pattern stringPattern = Pattern.compile(Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}));

    private static final Pattern otherPattern = Pattern.compile(Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}));

    /**
     * Reads two hex digits per byte, high digit first: "1F" gives (1<<4)+15 = 31. An odd length
     * throws on the last pair, and a non-hex character makes Character.digit return -1, which
     * still produces a byte with no error.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    public static final String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns a signed byte into 0..255, so -1 becomes ff. Values below 0x10 get a
            // prefix first because toHexString writes only one digit for them.
            int i = b & 0xff;
            if (i < 0x10) sb.append(Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}));
            sb.append(Integer.toHexString(i));
        }
        return sb.toString().toUpperCase(Locale.getDefault());
    }

    // Maps each byte of the hashed input to a letter; results longer than 15 chars
    // are cut to a length derived from the sum of the mapped chars.
    public static String encodeAlphanumeric(String input) {
        input = input.trim();
        byte[] byteInput = Hashing.hash(input).getBytes();
        StringBuffer stringBuffer = new StringBuffer();
        char res;
        int total = 0;
        int i;
        for (i = 0; i < byteInput.length; i++) {
            // Each unsigned byte is reduced mod 58 and added to 'A'. For example, 200 % 58 = 26
            // gives 91, which falls between 'Z' and 'a' and becomes 'a' + 91 % 26 = 'n'. The total
            // adds each char before this remapping.
            total += res = (char)((((int)byteInput[i] & 0xff ) % 0x3a )+ 'A');
            if(res > 'Z' && res < 'a') {
                res = (char)((((int)res ) % 0x1a )+ 'a');
            }
            stringBuffer.append(res);
        }
        String ans = stringBuffer.toString();
        if (ans.length() > 15)
            return ans.substring(0, total % 12 + 4);
        return ans;
    }

    /**
     * Only what Integer.parseInt accepts counts: "2147483648", " 5" and null all return false.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean parseBooleanSafe(String s) {
        boolean myVal = false;
        try {
            myVal = Boolean.parseBoolean(s);
        } catch (Exception e) {
            myVal = false;
        }
        return myVal;
    }

    /**
     * A null list logs a warning and returns false, while a null element inside the list throws
     * NullPointerException from equals.
     */
    public static boolean containsString(List<String> list, String string) {
        if (list == null) {
            Logger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42));
            return false;
        }
        boolean result = false;
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i)).equals(string)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Invalid, out-of-range or null input returns 0, the same as a parsed "0"; check with
     * isInteger first when the difference matters.
     */
    public static int parseIntSafe(String s) {
        int myVal = 0;
        try {
            myVal = Integer.parseInt(s);
        } catch (Exception e) {
            myVal = 0;
        }
        return myVal;
    }

    public static long parseLongSafe(String s) {
        long myVal = 0L;
        try {
            myVal = Long.parseLong(s);
        } catch (Exception e) {
            myVal = 0L;
        }
        return myVal;
    }

    public static double parseDoubleSafe(String s) {
        double myVal = 0.0;
        try {
            myVal = Double.parseDouble(s);
        } catch (Exception e) {
            myVal = 0.0;
        }
        return myVal;
    }

    public static boolean matchesPattern(CharSequence s) {
        if (true == TextHelper.isBlank(s)) {
            return false;
        }
        return stringPattern.matcher(s).matches();
    }

    public static boolean matchesOtherPattern(CharSequence s) {
        if (true == TextHelper.isBlank(s)) {
            return false;
        }
        return otherPattern.matcher(s).matches();
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Only space, tab, CR and LF count as blank, so any other character, such as a non-breaking
     * space, makes the text non-blank.
     */
    public static boolean isBlank(CharSequence s) {
        if (true == TextUtils.isEmpty(s)) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * The thresholds are powers of 1024. Below 1024 the raw count gets a suffix; below 1024² the
     * size is divided by 1024, so 1536 gives 1.5; larger sizes are divided by 1024² or 1024³.
     * Locale.US keeps a dot as the decimal separator.
     */
    public static String formatSize(long size) {
        if (size < 1024L) {
            return size + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{});
        }
        if (size < 1048576L) {
            return String.format(Locale.US, Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}), Double.valueOf(size / 1024.0));
        }
        if (size < 1073741824L) {
            return String.format(Locale.US, Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}), Double.valueOf(size / 1.048576E06));
        }
        return String.format(Locale.US, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}), Double.valueOf(size / 1.073741824E09));
    }
}
