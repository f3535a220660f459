/*
 * Callback interface with one no-argument start notification.
 */
package valroLix.iteCallback.dialogFir;

public interface StartCallback {
    void onStart();
}
