/*
 * Callback interface that receives a log message together with its tag.
 */
package ralveRia.instPlacement.compileContainer;

public interface LogListener {
    void log(String tag, String message);
}
