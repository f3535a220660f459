package valroLix.soForward.escapeItDevice;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** Tells the analytics listeners that the current activity is stopped. */
class ActivityStopTask implements Runnable {

    @Override
    public void run() {
        CallbackDispatcher.onActivityStopped(compositionReferProtocol.getCurrentActivity());
    }
}
