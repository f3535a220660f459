package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends an engine error (type, message) to the analytics listeners. */
class ErrorEventTask implements Runnable {
    final String id;
    final String label;

    ErrorEventTask(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public void run() {
        CallbackDispatcher.onDataChanged(this.id, this.label);
    }
}
