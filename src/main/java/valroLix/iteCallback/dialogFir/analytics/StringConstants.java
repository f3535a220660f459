/*
 * Holds six public string constants, each computed once during class initialization by a Decoder
 * call with seed 0xCA.
 */
package valroLix.iteCallback.dialogFir.analytics;

import garroLor.Decoder;

public class StringConstants {
    /**
     * All six share the seed but differ in which Decoder method is used, placing it first, in the
     * middle or last.
     */
    public static final String
            encodedKeyA = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0xCA),
            encodedKeyB = Decoder.decodeWithSeed(new byte[]{}, (byte)0xCA, new byte[]{}),
            encodedKeyC = Decoder.decodeWithSeed(new byte[]{}, (byte)0xCA, new byte[]{}),
            encodedKeyD = Decoder.decodeWithLeadingSeed((byte)0xCA, new byte[]{}, new byte[]{}),
            encodedKeyE = Decoder.decodeWithLeadingSeed((byte)0xCA, new byte[]{}, new byte[]{}),
            encodedKeyF = Decoder.decodeWithLeadingSeed((byte)0xCA, new byte[]{}, new byte[]{});
}
