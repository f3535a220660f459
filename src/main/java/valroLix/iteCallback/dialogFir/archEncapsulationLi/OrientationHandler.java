package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import java.lang.ref.WeakReference;

/**
 * Applies on the main thread the landscape side picked by the sensor listener.
 */
class OrientationHandler extends Handler {

    private final WeakReference<Activity> activityRef;

    OrientationHandler(Activity activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Request the given landscape orientation.
     * @param orientation SCREEN_ORIENTATION_LANDSCAPE or SCREEN_ORIENTATION_REVERSE_LANDSCAPE.
     */
    void requestOrientation(int orientation) {
        obtainMessage(0, orientation, 0).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) return;

        int orientation = msg.arg1;
        // Only switch sides while a landscape orientation is requested.
        if (!OrientationManager.isFixedOrientation(activity.getRequestedOrientation())) return;

        OrientationManager.lastRotation = orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ? Surface.ROTATION_270 : Surface.ROTATION_90;
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }
}
