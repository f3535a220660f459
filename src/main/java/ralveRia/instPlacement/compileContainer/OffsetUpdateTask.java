package ralveRia.instPlacement.compileContainer;

/**
 * 偏移更新任务
 */
class OffsetUpdateTask implements Runnable {
    final modelingRecCon owner;
    final int index;
    final float offsetX;
    final float offsetY;

    OffsetUpdateTask(modelingRecCon owner, int index, float offsetX, float offsetY) {
        this.owner = owner;
        this.index = index;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        owner.delegate.updateOffset(index, offsetX, offsetY);
    }
}
