/*
 * Declares an empty final class that holds no state and no behaviour.
 */
package app.stub;

public final class StubHolderOne {
}
