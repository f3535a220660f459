/*
 * Runnable that, when run, sets the shared AdRegistry.currentActivity to the activity
 * compositionReferProtocol reports, cast to interfaceSliderComposition.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

class ActivityFetchTask implements Runnable {

    ActivityFetchTask() {
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the current activity is not an
        // interfaceSliderComposition.
        AdRegistry.currentActivity = (interfaceSliderComposition) compositionReferProtocol.getCurrentActivity();
    }
}
