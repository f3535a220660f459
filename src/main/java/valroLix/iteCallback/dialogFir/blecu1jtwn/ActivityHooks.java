package valroLix.iteCallback.dialogFir.blecu1jtwn;

import android.app.Activity;
import android.os.Bundle;

import valroLix.iteCallback.dialogFir.analytics.TenjinHelper;

/**
 * App-level hook points of the host activity's lifecycle, called by {@code evalLvalueAss.onCreate/onResume/onPause}:
 * the Tenjin set-up (its event consumers) starts with the activity; the rest of the analytics start is queued by
 * {@code BackgroundLoader}.
 */
public class ActivityHooks {

    public static void onCreate(Activity activity, Bundle bundle) {
        TenjinHelper.init(activity.getApplication(), false);
        TenjinHelper.onActivityCreated(activity);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
        TenjinHelper.onActivityPaused(activity);
    }
}
