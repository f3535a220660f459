package valroLix.soForward.escapeItDevice;

import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Sends the engine's screen name to the analytics listeners. */
class PathLaunchTask implements Runnable {
    final String id;

    PathLaunchTask(String id) {
        this.id = id;
    }

    @Override
    public void run() {
        CallbackDispatcher.onNotice(this.id);
    }
}
