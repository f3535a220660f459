package valroLix.iteCallback.dialogFir.blecu1jtwn;

import android.app.Activity;
import android.os.Bundle;

/**
 * App-level hook points of the host activity's lifecycle, called by {@code evalLvalueAss.onCreate/onResume/onPause}.
 * Nothing is attached to them yet.
 */
public class ActivityHooks {

    public static void onCreate(Activity activity, Bundle bundle) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
