/*
 * Runnable that keeps the Activity given at construction and, when run, passes it to
 * collEqui.helper.scheduleOnActivity.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

class ActivityRefreshTask implements Runnable
{
    final Activity activity;

    ActivityRefreshTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        collEqui.helper.scheduleOnActivity(activity);
    }
}
