package ralveRia.instPlacement.compileContainer;

class BackBitTask implements Runnable {
    final long duration;
    final float xCoord;
    final float yCoord;
    final float zCoord;

    BackBitTask(float x, float y, float z, long duration) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        this.duration = duration;
    }

    @Override
    public void run() {
        suCalPo.backBit(this.xCoord, this.yCoord, this.zCoord, this.duration);
    }
}
