/*
 * Encrypts and decrypts strings with a symmetric key built from the bytes of a key string and one
 * static IV, passing ciphertext around as Base64 text. Decryption catches every failure and
 * returns null, while encryption passes exceptions to the caller.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garroLor.Decoder;

public class AesCipher {

    /**
     * Both directions use this one IV, so text encrypted here can be decrypted only with the same
     * IV. Its bytes come from the platform default charset.
     */
    private static String iv = Decoder.decodeWithLeadingSeed((byte) -68, new byte[]{}, new byte[]{});

    public static String decryptAes(String keyString, String sourceEnc) {
        try {
            byte[] bytes = keyString.getBytes(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -68));

            SecretKeySpec newKey = new SecretKeySpec(bytes, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -68));

            Cipher cipher = Cipher.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -68));

            cipher.init(Cipher.DECRYPT_MODE, newKey, new IvParameterSpec(iv.getBytes()));
            byte[] ba = cipher.doFinal(Base64.decode(sourceEnc, 0));

            return new String(ba, Decoder.decodeWithSeed(new byte[]{}, (byte) -68, new byte[]{}));
        } catch (Exception e) {
            // A key of the wrong size, malformed Base64 or a ciphertext that fails to decrypt all
            // end here, so callers must check for null.
            return null;
        }
    }

    public static String encryptAes(String keyString, String clearText) throws Exception {

        Cipher cipher = Cipher.getInstance(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -68));
        byte[] bytes = keyString.getBytes();

        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -68)), new IvParameterSpec(iv.getBytes()));

        byte[] cipherText = cipher.doFinal(clearText.getBytes(Decoder.decodeWithSeed(new byte[]{}, (byte) -68, new byte[]{})));

        // Flag 0 is Base64.DEFAULT, so long ciphertexts come back with line breaks in them.
        return Base64.encodeToString(cipherText, 0);
    }

}
