/*
 * Declares an empty final class; it has no members to call.
 */
package app.stub;

public final class StubHolderTwo {
}
