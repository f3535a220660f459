package valroLix.soForward.escapeItDevice;

import android.app.Activity;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends an engine event (id, label) to the analytics listeners on the UI thread. */
class EventDispatchTask implements Runnable {
    final Activity activity;
    final String id;
    final String label;

    EventDispatchTask(Activity activity, String id, String label) {
        this.activity = activity;
        this.id = id;
        this.label = label;
    }

    @Override
    public void run() {
        CallbackDispatcher.dispatchEvent(this.id, this.label);
    }
}
