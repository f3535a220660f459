/*
 * Declares an empty final class, so no subclass can extend it.
 */
package app.extras;

final public class ExtrasKeys {
}
