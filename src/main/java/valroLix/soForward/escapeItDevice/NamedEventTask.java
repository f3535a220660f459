package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends a named engine event with its value to the analytics listeners. */
class NamedEventTask implements Runnable {
    final String id;
    final String label;

    NamedEventTask(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public void run() {
        CallbackDispatcher.onNamedEvent(this.id, this.label);
    }
}
