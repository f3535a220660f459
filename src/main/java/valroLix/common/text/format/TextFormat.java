/*
 * Holds the platform line separator as a shared constant.
 */
package valroLix.common.text.format;

/** Text layout constants. */
public final class TextFormat {
    public static final String lineSeparator = System.lineSeparator();

    private TextFormat() {
    }
}
