/*
 * Defines a single callback with no arguments and no result, run through perform.
 */
package app.ads.loader;

public interface Action {
    void perform();
}
