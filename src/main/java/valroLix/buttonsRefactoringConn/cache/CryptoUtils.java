package valroLix.buttonsRefactoringConn.cache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Hex digest of text, used for cache keys and derived names. */
public class CryptoUtils {
    protected CryptoUtils() {
    }

    /** The MD5 digest of the text's UTF-8 bytes, as TextHelper.bytesToHex text. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return TextHelper.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
