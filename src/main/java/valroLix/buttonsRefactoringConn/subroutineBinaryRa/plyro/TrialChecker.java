package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import android.app.Activity;

import valroLix.buttonsRefactoringConn.subroutineBinaryRa.AdTimerManager;

/**
 * The delayed interstitial's helper: readiness, start and show go to the interval manager;
 * the trial-period check is its show-interval gate.
 */
public class TrialChecker {
    /** True once the configured interval since the last full-screen ad has passed. */
    public static boolean checkTrialPeriod() {
        return AdTimerManager.isIntervalPassed();
    }

    /** Ready as the interval manager's reset decides: preconditions met and a loader with an active ad. */
    public boolean isReady() {
        return AdTimerManager.isReady() && AdTimerManager.hasActiveAd();
    }

    public void initialize(Activity activity) {
        AdTimerManager.start(activity);
    }

    public void scheduleOnActivity(Activity activity) {
        AdTimerManager.attachActivity(activity);
    }

    public void runNow() {
        AdTimerManager.tryShow();
    }
}
