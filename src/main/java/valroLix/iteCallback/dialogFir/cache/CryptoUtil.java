package valroLix.iteCallback.dialogFir.cache;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import valroLix.buttonsRefactoringConn.cache.AesCipher;
import valroLix.buttonsRefactoringConn.cache.AppLogger;
import valroLix.buttonsRefactoringConn.cache.TextHelper;

import garroLor.Decoder;

/**
 * Reads the app's encrypted key asset: its name is derived from a text, its content is AES-decrypted.
 */
public class CryptoUtil {
    private static final String logTag = Decoder.decodeWithSeed(new byte[]{}, (byte) 23, new byte[]{});

    // the AES key of the asset, hidden like the cipher's IV
    private static final String assetKey = Decoder.decodeWithLeadingSeed((byte) 23, new byte[]{}, new byte[]{});

    /** The asset name derived from the text (letters of its hash). */
    public static String buildEncodedPath(String text) {
        return TextHelper.encodeAlphanumeric(text);
    }

    /** The decrypted text of the asset, or "" when it is missing or does not decrypt. */
    public static String decryptAssetText(Activity activity, String assetPath) {
        try (InputStream in = activity.getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            String text = AesCipher.decryptAes(assetKey, out.toString("UTF-8").trim());
            return text == null ? "" : text;
        } catch (Exception e) {
            AppLogger.error(logTag, e.getMessage());
            return "";
        }
    }
}
