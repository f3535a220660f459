package ralveRia.instPlacement.compileContainer;

/**
 * Owner of {@link PortOffset}s. The host calls {@link #projectPostfixLock()} when it is destroyed.
 */
public class portField {
    /** Called from the host's onDestroy; the Java side holds nothing to release. */
    public static void projectPostfixLock() {
    }
}
