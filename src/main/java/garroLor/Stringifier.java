package garroLor;

/**
 * Stringifier
 * <p>
 * This converts generic object to string
 */
public interface Stringifier<T> {
    /**
     * Convert an argument to a string
     *
     * @param argument the object to stringify
     * @return the string value
     */
    String toText(T argument);
}
