/*
 * Static entry points turn a byte array and key into a String by forwarding to one shared
 * cipher.StringCipher instance. Four methods call the engine directly, one for each argument
 * layout: no seed byte, seed first, seed between value and key, and seed last. Every other method
 * passes its arguments unchanged to the direct method with the same parameter order, so aliases
 * that share an order always give the same result.
 */
package garroLor;

public class Decoder {
    /**
     * Created once when the class loads; every method uses this instance, either directly or
     * through an alias.
     */
    private final static cipher.StringCipher engine = new cipher.StringCipher();

    /**
     * Protected, so instances can come only from subclasses or this package; callers use the
     * static methods instead.
     */
    protected Decoder() {
    }

    /**
     * Layout with randomNumber between value and key; the middle-seed aliases below all route
     * here.
     */
    public static String decodeWithSeed(final byte[] value, final byte randomNumber, final byte[] key) {
        return engine.decodeWithSeed(value, randomNumber, key);
    }

    /**
     * Only layout without a seed byte; no alias in this class forwards here.
     */
    public static String decode(final byte[] value, final byte[] key) {
        return engine.decode(value, key);
    }

    /**
     * Layout with randomNumber last; the trailing aliases below all route here.
     */
    public static String decodeWithTrailingSeed(final byte[] value, final byte[] key, final byte randomNumber) {
        return engine.decodeWithTrailingSeed(value, key, randomNumber);
    }

    /**
     * Layout with randomNumber first; the leading-seed aliases below all route here.
     */
    public static String decodeWithLeadingSeed(final byte randomNumber, final byte[] value, final byte[] key) {
        return engine.decodeWithLeadingSeed(randomNumber, value, key);
    }

    /**
     * From here through decodeSeedFirst, each alias passes its arguments in the same order, so
     * decodeValue(s, v, k) equals decodeWithLeadingSeed(s, v, k).
     */
    public static String decodeKeyFirst(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    public static String decodeLeadingKey(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    public static String decodeWithKeyFirst(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    public static String decodeValue(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    public static String decodeAlternate(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    /**
     * Java picks among the decode overloads by parameter types in order, so decode((byte) 3, v, k)
     * resolves here.
     */
    public static String decode(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    public static String decodeSeedFirst(final byte randomNumber, final byte[] value, final byte[] key) {
        return decodeWithLeadingSeed(randomNumber, value, key);
    }

    /**
     * From here through decode(value, randomNumber, key), each alias forwards to decodeWithSeed
     * unchanged.
     */
    public static String decodeKeyMiddle(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    public static String decodeMiddleKey(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    public static String decodeWithKeyBetween(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    public static String decodeWithMiddleSeed(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    public static String decodeBytes(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    /**
     * decodeString has a second overload with the byte last, and the position of the byte argument
     * alone decides which one runs.
     */
    public static String decodeString(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    public static String decode(final byte[] value, final byte randomNumber, final byte[] key) {
        return decodeWithSeed(value, randomNumber, key);
    }

    /**
     * From here to the end, each alias forwards to decodeWithTrailingSeed with its arguments in
     * the same order.
     */
    public static String decodeKeyLast(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }

    public static String decodeTrailingKey(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }

    public static String decodeText(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }

    public static String decodeString(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }

    /**
     * With the byte last, decode(v, k, (byte) 3) lands here and decodes in the trailing-seed
     * layout.
     */
    public static String decode(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }

    public static String decodeSeedLast(final byte[] value, final byte[] key, final byte randomNumber) {
        return decodeWithTrailingSeed(value, key, randomNumber);
    }
}
