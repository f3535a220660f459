/*
 * Narrows the generic Stringifier interface to arrays of stack trace elements, adding nothing.
 */
package app.trace;

public interface StackTraceFormatter extends garroLor.Stringifier<StackTraceElement[]> {
}
