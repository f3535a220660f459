package cipher;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the outside string cipher behind garroLor.Decoder.
 * It decodes nothing: it returns the value bytes as text, applies no key or seed, and never throws.
 */
public class StringCipher {

    public String decode(byte[] value, byte[] key) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    public String decodeWithSeed(byte[] value, byte seed, byte[] key) {
        return decode(value, key);
    }

    public String decodeWithTrailingSeed(byte[] value, byte[] key, byte seed) {
        return decode(value, key);
    }

    public String decodeWithLeadingSeed(byte seed, byte[] value, byte[] key) {
        return decode(value, key);
    }
}
