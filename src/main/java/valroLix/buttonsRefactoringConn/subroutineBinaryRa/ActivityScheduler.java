package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

/** The launcher's start hooks: bind the splash ad, then start every loader on the activity. */
public class ActivityScheduler {
    public static void schedule(Activity activity) {
        SplashAdManager.getInstance().bindActivity(activity);
    }

    public static void onActivityStarted(Activity activity) {
        invokeFoSchedule.runOnUiThread2(new StartupRunnable());
    }
}
