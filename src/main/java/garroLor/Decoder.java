package garroLor;

public final class Decoder {
    private final static cipher.StringCipher engine = new cipher.StringCipher();

    public static String decodeWithSeed(final byte[] value, final byte randomNumber, final byte[] key) {
        return engine.decodeWithSeed(value, randomNumber, key);
    }

    public static String decode(final byte[] value, final byte[] key) {
        return engine.decode(value, key);
    }

    public static String decodeWithTrailingSeed(final byte[] value, final byte[] key, final byte randomNumber) {
        return engine.decodeWithTrailingSeed(value, key, randomNumber);
    }

    public static String decodeWithLeadingSeed(final byte randomNumber, final byte[] value, final byte[] key) {
        return engine.decodeWithLeadingSeed(randomNumber, value, key);
    }
}
