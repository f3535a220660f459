package valroLix.iteCallback.dialogFir.backgroundSoft;

import android.app.Activity;
import android.os.Bundle;

import valroLix.iteCallback.dialogFir.analytics.TenjinHelper;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;
import valroLix.soForward.escapeItDevice.incQualified;

/**
 * Hook point for work started in the background once the host activity is created, called at the end of
 * {@code evalLvalueAss.onCreate}: queues the analytics start (the event bridge's initialize, which replays queued
 * events, and Tenjin's connect and launch count) behind the host's own start-up tasks, which register the activity
 * those need.
 */
public class BackgroundLoader {

    public static void onCreate(final Activity activity, Bundle bundle) {
        TaskScheduler.postTask(new Runnable() {
            @Override
            public void run() {
                incQualified.onActivityCreated(activity);
                TenjinHelper.initialize(activity);
            }
        }, TaskScheduler.PRIORITY_NORMAL, false, false, true);
    }
}
