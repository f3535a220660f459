/*
 * Main-thread handler that turns a posted message into an alert dialog with only an OK button on
 * the host activity. It holds that activity only weakly.
 */
package ralveRia.instPlacement.compileContainer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the host: message 1 carries a {@link LogEvent} and shows it in an alert.
 */
public class MessageDialogHandler extends Handler {
    static final int SHOW_DIALOG = 1;

    /**
     * The reference is weak so that a pending message does not keep a finished activity alive;
     * once the activity is collected, the dialog is dropped.
     */
    private final WeakReference<interfaceSliderComposition> host;

    public MessageDialogHandler(interfaceSliderComposition host) {
        // Bound to the main looper, so messages sent from any thread are handled on the UI thread,
        // where dialogs can be built.
        super(Looper.getMainLooper());
        this.host = new WeakReference<>(host);
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored; for this code msg.obj must be a LogEvent, or the cast
        // throws.
        if (msg.what == SHOW_DIALOG) {
            showDialog((LogEvent) msg.obj);
        }
    }

    private void showDialog(LogEvent event) {
        interfaceSliderComposition act = host.get();
        if (act == null) return;

        new AlertDialog.Builder(act)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK only closes the dialog; no result goes back to the sender.
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
}
