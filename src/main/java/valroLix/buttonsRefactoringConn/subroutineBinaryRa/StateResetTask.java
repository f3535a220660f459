/*
 * Resets every loader in AdScheduler.loaders and clears the ThrottleTimer active flag. Only when
 * RemoteConfig setting 45 is on does it also return AdDisplayState to idle with no target.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdLoader;

class StateResetTask implements Runnable {

    @Override
    public void run() {
        for (AdLoader h : AdScheduler.loaders.values()) {

            h.resetState();
        }

        ThrottleTimer.active = false;

        // With the setting off, the display flags keep their values, so a showing or loading state
        // survives this reset.
        if (RemoteConfig.getBooleanSetting45()) {
            AdDisplayState.currentTarget = null;
            AdDisplayState.loading = false;
            AdDisplayState.showing = false;
            // idle is the only flag set to true; every other flag becomes false and the target is
            // cleared.
            AdDisplayState.idle = true;
            AdDisplayState.clicked = false;
            AdDisplayState.dismissed = false;
            AdDisplayState.failed = false;
        }
    }
}
