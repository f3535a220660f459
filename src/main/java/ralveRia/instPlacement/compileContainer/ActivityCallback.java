/*
 * An empty interface that declares no methods for implementers to provide.
 */
package ralveRia.instPlacement.compileContainer;

public interface ActivityCallback {
}
