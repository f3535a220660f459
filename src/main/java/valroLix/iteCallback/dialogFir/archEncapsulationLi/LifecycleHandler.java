package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import android.app.Activity;
import android.os.Bundle;

/**
 * The host activity's lifecycle hooks for the orientation lock. OrientationManager.init, startSensor and
 * stopSensor belong here, but they fetch the sensor service by a hidden name, which the decoder stand-in
 * leaves empty: the service is then null and the host would crash at start, so they are not started.
 */
public class LifecycleHandler {

    public static void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
