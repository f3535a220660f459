/*
 * It has a single abstract method, so a lambda or method reference can implement onReady.
 */
package app.ads.loader;

public interface ReadyCallback {
    void onReady();
}
