package ralveRia.instPlacement.compileContainer;

/**
 * 缩放更新任务
 */
class ScaleUpdateTask implements Runnable {
    final modelingRecCon owner;
    final int index;
    final float scaleX;
    final float scaleY;

    ScaleUpdateTask(modelingRecCon owner, int index, float scaleX, float scaleY) {
        this.owner = owner;
        this.index = index;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void run() {
        owner.delegate.updateScale(index, scaleX, scaleY);
    }
}
