/*
 * Final class with no members; it cannot be extended by subclasses.
 */
package app.extras;

final public class ExtraUtils {
}
