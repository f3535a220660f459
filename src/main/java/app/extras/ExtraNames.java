/*
 * Empty final class: it has no members and cannot be subclassed.
 */
package app.extras;

final public class ExtraNames {
}
