package app.sdk.lifecycle;

/**
 * The launcher's pause and resume hooks (ResumeTask, PauseTask); no part of the program reads them.
 */
public class LifecycleHooks {
    public static void onResume() {
    }

    public static void onPause() {
    }
}
