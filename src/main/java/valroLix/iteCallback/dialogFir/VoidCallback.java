/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package valroLix.iteCallback.dialogFir;

public interface VoidCallback {
    void invoke();
}
