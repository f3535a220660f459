/*
 * Callback contract for three ad outcomes: shown, hidden and failed.
 */
package app.ads.loader;

public interface AdEventListener {
    void onAdShown();
    void onAdHidden();
    void onAdFailed();
}
