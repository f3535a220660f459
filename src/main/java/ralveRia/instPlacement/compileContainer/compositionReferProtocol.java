package ralveRia.instPlacement.compileContainer;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Static helper of the engine host: the current activity, posting to the GL thread
 * and activity-result listeners.
 */
public class compositionReferProtocol {
    private static Activity activity = null;
    private static ViewEventListener listener = null;
    private static final Set<PreferenceManager.OnActivityResultListener> resultListeners = new LinkedHashSet<>();

    /** Registers the host activity; it must implement {@link ViewEventListener}. */
    public static void init(Activity act) {
        activity = act;
        listener = (ViewEventListener) act;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static Activity getCurrentActivity() {
        return activity;
    }

    public static Activity getCurrent() {
        return activity;
    }

    public static Activity getTopActivity() {
        return activity;
    }

    public static Activity suhdlb1() {
        return activity;
    }

    public static Activity getInstance() {
        return activity;
    }

    /** Runs the runnable on the GL thread of the host. */
    public static void post(Runnable r) {
        listener.post(r);
    }

    public static void postRunnable(Runnable r) {
        listener.post(r);
    }

    // the host's loading and visibility calls keep nothing: its GL view hands pause and resume to the engine
    public static void setNativeLoaded(boolean loaded) {
    }

    public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return resultListeners;
    }

    /** The edit text's UTF-8 bytes, for the engine (run on the GL thread by {@link BytesTask}). */
    static native void flaCommonPlatform(byte[] bytes);

    public static void onWindowFocused() {
    }

    public static void onResume(Activity act) {
        activity = act;
    }

    public static void onPause(Activity act) {
    }

    public static void afterPause() {
    }

    /** Forgets the activity-result listeners. */
    public static void reset() {
        resultListeners.clear();
    }
}
