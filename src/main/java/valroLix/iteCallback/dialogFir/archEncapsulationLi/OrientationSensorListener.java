package valroLix.iteCallback.dialogFir.archEncapsulationLi;

import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener: while inverted (landscape locked) it picks landscape or reverse landscape
 * from the side gravity pulls to, and hands the choice to the handler.
 */
class OrientationSensorListener implements SensorEventListener {

    /**
     * Part of gravity along the x axis needed before the side is switched.
     */
    private static final float THRESHOLD = SensorManager.GRAVITY_EARTH / 2;

    private final OrientationHandler handler;

    private boolean inverted = false;

    private int lastOrientation = -1;

    OrientationSensorListener(OrientationHandler handler) {
        this.handler = handler;
    }

    /**
     * Set whether the landscape side follows the sensor.
     * @param inverted Whether the orientation is locked to landscape.
     */
    void setInverted(boolean inverted) {
        this.inverted = inverted;
        lastOrientation = -1;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!inverted || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        float x = event.values[0];
        int orientation;
        if (x > THRESHOLD) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (x < -THRESHOLD) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }

        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            handler.requestOrientation(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
