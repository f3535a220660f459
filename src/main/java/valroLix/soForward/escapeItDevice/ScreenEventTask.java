package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends the engine's screen name to the analytics listeners. */
class ScreenEventTask implements Runnable {
    final String id;

    ScreenEventTask(String id) {
        this.id = id;
    }

    @Override
    public void run() {
        CallbackDispatcher.onNotice(this.id);
    }
}
