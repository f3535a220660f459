/*
 * Holds a fixed set of String values, each produced by one call into Decoder while the class
 * initializes, so later reads return the stored result without calling Decoder again. Each call
 * passes two byte arrays and the byte seed -30. The three Decoder methods in use take the seed in
 * different positions: last, in the middle or first. The values come from method calls rather than
 * literals, so they are not compile-time constants. Other classes therefore read them at run time,
 * and the first such read triggers the initialization.
 */
package valroLix.iteCallback.dialogFir.constants;

import garroLor.Decoder;

/**
 * String constants decoded when the class is loaded.
 */
public class StringConstants {

    /**
     * Initializers run top to bottom in source order during class initialization. If any Decoder
     * call throws, the failure surfaces as ExceptionInInitializerError, and every later use of the
     * class fails with NoClassDefFoundError.
     */
    public static final String encodedText01 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    /**
     * The seed sits between the two arrays here. A byte cannot stand where a byte[] is expected,
     * so passing arguments in another method's order fails to compile; keep each call's shape as
     * written.
     */
    public static final String encodedText02 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    /**
     * The cast narrows the int literal -30 to a byte. It lies inside the byte range of -128 to
     * 127, so the value passed stays -30.
     */
    public static final String encodedText03 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText04 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    /**
     * In the leading-seed form the byte comes first, followed by both arrays.
     */
    public static final String encodedText05 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText06 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText07 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    /**
     * Field names do not follow declaration order. This field is eighth in the list but is named
     * encodedText54, and no encodedText08 exists, so refer to fields by name rather than by
     * position.
     */
    public static final String encodedText54 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText09 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText10 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText11 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText12 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText13 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText14 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText15 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText16 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText17 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText18 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText19 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    /**
     * Each field's Decoder method is chosen per line, with no pattern by index. When adding a
     * field, pick the method whose argument order matches the data it is given.
     */
    public static final String encodedText20 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText21 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText22 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText23 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText24 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText25 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText26 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText27 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText28 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText29 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    /**
     * The fields are public static final, so no code can reassign them. String is immutable, so
     * callers sharing a value cannot change it for one another.
     */
    public static final String encodedText30 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText31 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText32 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText33 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText34 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText35 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText36 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText37 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText38 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText39 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText40 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText41 = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -30);
    public static final String encodedText42 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    /**
     * This is the last initializer. Once it returns, class initialization is complete, and the
     * JVM's initialization rules make every field's value visible to any thread that then uses the
     * class.
     */
    public static final String encodedText43 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText44 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText45 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText46 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText47 = Decoder.decodeWithSeed(new byte[]{}, (byte) -30, new byte[]{});
    public static final String encodedText48 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText49 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText50 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText51 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText52 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
    public static final String encodedText53 = Decoder.decodeWithLeadingSeed((byte) -30, new byte[]{}, new byte[]{});
}
