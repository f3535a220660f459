package valroLix.soForward.escapeItDevice;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.buttonsRefactoringConn.common.ui.ExitListener;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

/** On app exit, tells the analytics listeners that the activity is going away. */
class ActivityExitListener implements ExitListener {

    @Override
    public void onExit() {
        CallbackDispatcher.onActivityDestroyed(compositionReferProtocol.getCurrentActivity());
    }
}
