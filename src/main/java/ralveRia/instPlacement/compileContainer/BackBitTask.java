/*
 * Captures three float coordinates and a timestamp so that a later run() passes them unchanged to
 * suCalPo.backBit.
 */
package ralveRia.instPlacement.compileContainer;

class BackBitTask implements Runnable {
    final long timestamp;
    final float xCoord;
    final float yCoord;
    final float zCoord;

    BackBitTask(float x, float y, float z, long timestamp) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        suCalPo.backBit(this.xCoord, this.yCoord, this.zCoord, this.timestamp);
    }
}
