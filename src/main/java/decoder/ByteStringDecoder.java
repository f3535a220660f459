package decoder;

/** The hidden-string decoder under the name this package's callers import. */
public class ByteStringDecoder extends garroLor.Decoder {
}
