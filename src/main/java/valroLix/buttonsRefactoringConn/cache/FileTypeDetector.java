/*
 * Identifies a file's type from its first five bytes. It turns those bytes into lowercase hex and
 * looks the hex up in a static table of hex signatures, which is filled once when the class loads.
 * detectType opens the file, reads up to five bytes, and returns the type of the first table key
 * that is a prefix of the hex or has the hex as its prefix. It returns null when nothing matches
 * or reading fails. isSignatureMatch and isSignatureMatchAlt take bytes the caller already holds,
 * cut them to five, and test exact case-insensitive equality with decoded strings without
 * consulting the table.
 */
package valroLix.buttonsRefactoringConn.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import garroLor.Decoder;

/**
 * Every member is static; the signature table and the log tag are created during class
 * initialization and afterwards are only read by the public methods.
 */
public class FileTypeDetector {

    // hex signature of the first bytes -> file type
    private static final Map<String, String> signatures = new HashMap<>();

    /**
     * Decoded once when the class loads and passed as the tag to every LogUtil call here, so all
     * errors and warnings from this class share one tag.
     */
    private static final String logTag = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77);

    static {
        // Runs during class initialization, which the JVM finishes before any static method of the
        // class executes, so detectType always sees the filled table.
        initSignatures();
    }

    /**
     * Returns null when the file cannot be opened or read, or when no key matches, so callers must
     * treat null as an unknown type.
     */
    public static String detectType(File file) {
        // Stays null unless the loop below finds a match, which makes null the result on every
        // failure path.
        String fileType = null;

        // Declared outside the try so the finally block can still reach it to close it.
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer starts zero-filled, and read leaves unfilled slots as zero, so a two-byte
            // file holding 0x4D 0x5A yields "4d5a000000" and an empty file yields ten zeros.
            byte[] buffer = new byte[5];
            inputStream.read(buffer, 0, 5);
            // Because the buffer always has length 5, toHex never takes its null branch here and
            // always returns exactly 10 characters.
            String byte5ToHex = toHex(buffer);

            // HashMap iteration order is unspecified, so if more than one key matches, which type
            // is returned does not follow the order of the put calls.
            for (String sig : signatures.keySet()) {
                // The prefix test runs both ways after lowercasing: for hex "255044462d" a key
                // "25504446" matches because the hex starts with it, and a key "255044462d31"
                // matches because it starts with the hex, so keys shorter than 10 characters are
                // compared only over their own length.
                if (sig.toLowerCase().startsWith(byte5ToHex.toLowerCase()) || byte5ToHex.toLowerCase().startsWith(sig.toLowerCase()) ) {
                    fileType = signatures.get(sig);
                    break;
                }
            }

            // Prints the hex and the result to standard output between two decoded labels, showing
            // the word null when nothing matched; this line runs only when opening and reading
            // succeed.
            System.out.println(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{112, -27, -127, -73, 79, -75, -88, -73, 34, 73}, new byte[]{}) + byte5ToHex + Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{1, -10, 48, 112, -97, 92, 44, -70, -56, 96, -85, -70, 3, 1, 95, -93, -89, -31}, new byte[]{}) + fileType);

            // Closes on the success path; the finally block also closes on every path, including
            // those where opening or reading threw.
            inputStream.close();
        } catch (FileNotFoundException e) {
            // A missing or unopenable file only logs the message, then falls through to return
            // null.
            LogUtil.error(logTag, e.getMessage());
        } catch (IOException e) {
            LogUtil.error(logTag, e.getMessage());
        } finally {
            // A null stream here means the constructor threw, so there is nothing to close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.error(logTag, e.getMessage());
                }
            }
        }
        return fileType;
    }

    /**
     * Converts bytes to lowercase hex with two characters per byte; null or empty input returns
     * null rather than an empty string.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder val = new StringBuilder();
        if (null == bytes || bytes.length <= 0) {
            return null;
        }

        for (int i = 0; i < bytes.length; i++) {
            // Masking widens the signed byte to 0..255, so byte -1 becomes 255 and yields "ff"
            // instead of "ffffffff".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // toHexString drops leading zeros, so values below 16 get a 0 prefix: byte 10 gives
            // "a", padded to "0a", which keeps each byte at two characters.
            if (hv.length() < 2) {
                val.append(0);
            }
            val.append(hv);
        }
        return val.toString();
    }

    /**
     * The array must be non-null because its length is read first. Unlike detectType, this method
     * ignores the signatures table and needs the whole hex string to equal a decoded string,
     * ignoring case.
     */
    public static boolean isSignatureMatch(byte[] fileSignature){
        //take the first 5 bytes of file signature, convert to hex and compare it
        if (fileSignature.length > 5){
            // Arrays longer than five keep only their first five bytes, while shorter ones are
            // used as they are, so a three-byte input yields 6 hex characters and can only equal a
            // 6-character string.
            fileSignature = Arrays.copyOf(fileSignature, 5);
        }
        // An empty array makes toHex return null, and equalsIgnoreCase with a null argument
        // returns false, so the method then returns false.
        String encodeFileSig = toHex(fileSignature);
        // Logs the hex at warn level on every call, whether or not it matches.
        LogUtil.warn(logTag, Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}) + encodeFileSig);



        return Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}).equalsIgnoreCase(encodeFileSig) || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77).equalsIgnoreCase(encodeFileSig);
    }

    /**
     * Uses the same trimming, hex conversion and exact equality test as isSignatureMatch, but with
     * its own log label and its own decoded strings to compare against.
     */
    public static boolean isSignatureMatchAlt(byte[] fileSignature){
        //take the first 5 bytes of file signature, convert to hex and compare it
        if (fileSignature.length > 5){
            fileSignature = Arrays.copyOf(fileSignature, 5);
        }
        String encodeFileSig = toHex(fileSignature);
        LogUtil.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}) + encodeFileSig);



        // Returns true when the hex equals a decoded string, ignoring case; null hex from an empty
        // array gives false.
        return Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77).equalsIgnoreCase(encodeFileSig) || Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77).equalsIgnoreCase(encodeFileSig);
    }

    /**
     * Fills the table with decoded hex keys mapped to decoded type names. HashMap.put replaces the
     * value for a key that is already present, so when a key repeats only its last put survives,
     * and the table can end with fewer entries than there are put calls.
     */
    private static void initSignatures() {
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}));
        signatures.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}));
        signatures.put(Decoder.decodeWithLeadingSeed((byte) 77, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));
        // This is the last write to signatures; after initSignatures returns, the class only reads
        // the map.
        signatures.put(Decoder.decodeWithSeed(new byte[]{}, (byte) 77, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 77));

    }
}
