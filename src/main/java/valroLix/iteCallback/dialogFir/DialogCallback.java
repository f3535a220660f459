/*
 * Receives the dialog's outcome: negative click, display, or positive click.
 */
package valroLix.iteCallback.dialogFir;

public interface DialogCallback {
    void onNegative();

    void onShown();

    void onPositive();
}
