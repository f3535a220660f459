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
        byte[] stmp = data.getBytes(StandardCharsets.UTF_8);
        stmp = xorBytes(stmp, mask);
        stmp = Base64.encodeToString(stmp, Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
        return stmp;
    }

    public static String decode(byte[] bytes, byte[] mask)
    {
        byte[] stmp = Base64.decode(new String(bytes, StandardCharsets.UTF_8), Base64.DEFAULT);
        stmp = xorBytes(stmp, mask);
        return new String(stmp, StandardCharsets.UTF_8);
    }


    /////////////////////////////////////////////////////
    // PRIVATE STATIC METHODS
    /////////////////////////////////////////////////////


    private static byte[] xorBytes(byte[] stmp, byte[] krr)
    {
        int len = stmp.length;
        int krrl = krr.length;
        for(int i = 0, j =0; i < len; i++, j++)
        {
            if (j >= krrl) j = 0;
            stmp[i] = (byte) (stmp[i] ^ krr[j]);
        }
        return stmp;
    }
}
