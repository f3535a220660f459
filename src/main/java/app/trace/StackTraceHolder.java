/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.trace;

public final class StackTraceHolder {
}
