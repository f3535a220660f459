package app.sdk.lifecycle;

/**
 * The launcher's pause and resume, kept for the parts that ask whether the game is in front.
 */
public class LifecycleHooks {
    private static boolean resumed;

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
