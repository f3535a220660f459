package ralveRia.instPlacement.compileContainer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * The engine's accelerometer: while enabled, each reading (x, y, z, event time) goes to the engine
 * on the GL thread through {@link BackBitTask}.
 */
public class suCalPo implements SensorEventListener {
    private static final suCalPo listener = new suCalPo();

    static native void backBit(float x, float y, float z, long timestamp);

    /** Engine: starts the readings. */
    public static void enable() {
        SensorManager manager = sensorManager();
        manager.registerListener(listener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
    }

    /** Engine: stops the readings. */
    public static void disable() {
        sensorManager().unregisterListener(listener);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) compositionReferProtocol.getActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        compositionReferProtocol.post(new BackBitTask(event.values[0], event.values[1], event.values[2], event.timestamp));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
