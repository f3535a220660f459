package garroLor;

/**
 * DecodeException
 * <p>
 * Unchecked exception of this package.
 */
public class DecodeException extends RuntimeException {
    private static final long serialVersionUID = -5365630128856068164L;

    /**
     * Instantiates a new Decode exception.
     */
    public DecodeException() {
    }

    /**
     * Instantiates a new Decode exception.
     *
     * @param message the message
     */
    public DecodeException(String message) {
        super(message);
    }

    /**
     * Instantiates a new Decode exception.
     *
     * @param message the message
     * @param cause   the cause
     */
    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new Decode exception.
     *
     * @param cause the cause
     */
    public DecodeException(Throwable cause) {
        super(cause);
    }
}
