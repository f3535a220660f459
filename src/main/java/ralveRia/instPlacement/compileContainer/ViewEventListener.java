package ralveRia.instPlacement.compileContainer;

/**
 * What the engine helper needs from the host activity: a dialog and the GL thread.
 */
public interface ViewEventListener {
    void intEveMagi(String title, String message);

    void post(Runnable runnable);
}
