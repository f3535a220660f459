package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends a counted engine event to the analytics listeners. */
class CountEventTask implements Runnable {
    final String id;
    final int index;

    CountEventTask(String id, int index) {
        this.id = id;
        this.index = index;
    }

    @Override
    public void run() {
        CallbackDispatcher.onCount(this.id, this.index);
    }
}
