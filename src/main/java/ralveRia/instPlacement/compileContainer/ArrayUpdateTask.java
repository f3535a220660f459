package ralveRia.instPlacement.compileContainer;

/**
 * 批量更新任务
 */
class ArrayUpdateTask implements Runnable {
    final modelingRecCon owner;
    final int[] indices;
    final float[] xs;
    final float[] ys;

    ArrayUpdateTask(modelingRecCon owner, int[] indices, float[] xs, float[] ys) {
        this.owner = owner;
        this.indices = indices;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void run() {
        owner.delegate.updateArray(indices, xs, ys);
    }
}
