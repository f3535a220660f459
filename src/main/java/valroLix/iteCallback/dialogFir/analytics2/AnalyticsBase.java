/*
 * Defines the contract for an analytics backend: subclasses must implement error, integer-event
 * and initialization calls, while the other tracking methods and the Activity lifecycle hooks do
 * nothing unless a subclass overrides them.
 */
package valroLix.iteCallback.dialogFir.analytics2;

import android.app.Activity;

public abstract class AnalyticsBase {
    abstract void trackError(String errorType, String errorMessage);

    abstract void trackIntEvent(String eventName, int amount);

    abstract void initialize(Activity activity);

    /**
     * Default bodies ignore their arguments, so a subclass overrides only the hooks it supports.
     */
    void trackEvent(String event, String value) {
    }

    void trackPlainEvent(String event, String value) {
    }

    void trackValueEvent(String event, long value) {
    }

    void trackScreen(String screenName) {
    }

    void trackSimple(String event) {
    }

    void trackRaw(String event){

    }

    void onActivityCreated(Activity activity) {
    }

    void onStart(Activity activity){

    }

    void onStop(Activity activity){

    }

    void onDestroy(Activity activity){

    }
}
