/*
 * Reversibly scrambles strings. encode XORs the UTF-8 bytes with a repeating mask and returns the
 * Base64 text as bytes. decode reverses those steps with the same mask.
 */
package valroLix.buttonsRefactoringConn.storage.prefs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 *
 * Xor and Base64 encoding/decoding
 *
 */
public class XorBase64Codec
{


    /////////////////////////////////////////////////////
    // PUBLIC STATIC METHODS
    /////////////////////////////////////////////////////


    public static byte[] encode(String data, byte[] mask)
    {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        bytes = xorBytes(bytes, mask);
        // Base64.DEFAULT wraps long output and ends it with a newline; decode accepts that form.
        bytes = Base64.encodeToString(bytes, Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
        return bytes;
    }

    public static String decode(byte[] bytes, byte[] mask)
    {
        byte[] decoded = Base64.decode(new String(bytes, StandardCharsets.UTF_8), Base64.DEFAULT);
        decoded = xorBytes(decoded, mask);
        return new String(decoded, StandardCharsets.UTF_8);
    }


    /////////////////////////////////////////////////////
    // PRIVATE STATIC METHODS
    /////////////////////////////////////////////////////


    private static byte[] xorBytes(byte[] bytes, byte[] mask)
    {
        int len = bytes.length;
        int maskLength = mask.length;
        for(int i = 0, j =0; i < len; i++, j++)
        {
            // Wraps the mask index: with a 3-byte mask, the bytes use indexes 0,1,2,0,1,… An empty
            // mask makes mask[0] throw for any non-empty input.
            if (j >= maskLength) j = 0;
            // The array is changed in place and returned. XORing twice with the same mask restores
            // the original bytes.
            bytes[i] = (byte) (bytes[i] ^ mask[j]);
        }
        return bytes;
    }
}
