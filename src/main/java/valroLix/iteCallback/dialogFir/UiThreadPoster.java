/*
 * Single-method contract for handing a Runnable over to be run later.
 */
package valroLix.iteCallback.dialogFir;

public interface UiThreadPoster {
    void post(Runnable runnable);
}
