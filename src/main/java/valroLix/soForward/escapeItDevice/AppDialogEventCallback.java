/*
 * Every callback sends the same event name, app_dialog, with the answer as its value. Listeners
 * therefore tell shown, positive and negative apart by the value alone.
 */
package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.DialogCallback;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Reports the app dialog's showing and answers to the analytics listeners. */
class AppDialogEventCallback implements DialogCallback {
    private static final String EVENT = "app_dialog";

    @Override
    public void onNegative() {
        CallbackDispatcher.dispatchEvent(EVENT, "negative");
    }

    @Override
    public void onShown() {
        CallbackDispatcher.dispatchEvent(EVENT, "shown");
    }

    @Override
    public void onPositive() {
        CallbackDispatcher.dispatchEvent(EVENT, "positive");
    }
}
