package ralveRia.instPlacement.compileContainer;

/**
 * Accelerometer readings for the engine (x, y, z, event time), run on the GL thread by {@link BackBitTask}.
 */
public class suCalPo {
    static native void backBit(float x, float y, float z, long timestamp);
}
