/*
 * Applies a lock state on the UI thread after OrientationManager.requestLockState posts it. It
 * marks the request as explicit, so isOrientationLocked then returns pendingLock, and it sets the
 * sensor listener's inversion to match. When unlocking from a landscape request, it saves the
 * display rotation, and applyOrientation then requests portrait or a landscape variant.
 */
package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import android.app.Activity;
import android.view.WindowManager;

import valroLix.buttonsRefactoringConn.core.logging.Logger;

import garroLor.Decoder;

class OrientationRunnable implements Runnable {

    final boolean lock;
    final Activity activity;

    OrientationRunnable(boolean lock, Activity activity) {
        this.lock = lock;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Remember this setting for device rotation.
        OrientationManager.setLockRequested(true);
        OrientationManager.pendingLock = lock;
        // This field stays null until OrientationManager.init has run.
        if (OrientationManager.orientationSensorListener != null) OrientationManager.orientationSensorListener.setInverted(lock);
        if (!lock && OrientationManager.isFixedOrientation(activity.getRequestedOrientation())) {
            WindowManager manager = (WindowManager) activity.getSystemService(Decoder.decodeWithSeed(new byte[]{}, (byte) 118, new byte[]{}));
            // Read while still in landscape, so a later lock requests landscape for ROTATION_0 or
            // ROTATION_90 and reverse landscape otherwise.
            OrientationManager.lastRotation = manager.getDefaultDisplay().getRotation();
            Logger.debug(Decoder.decodeWithLeadingSeed((byte) 118, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 118, new byte[]{}, new byte[]{}) + OrientationManager.lastRotation);
        }
        OrientationManager.applyOrientation(lock);
    }
}
