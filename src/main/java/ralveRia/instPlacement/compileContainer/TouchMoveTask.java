/*
 * Runnable that forwards a batch move to the delegate. ids, xs and ys are parallel arrays indexed
 * alike, and they are stored by reference, not copied.
 */
package ralveRia.instPlacement.compileContainer;

/**
 * 触摸移动的任务
 */
class TouchMoveTask implements Runnable {
    final modelingRecCon owner;
    final int[] ids;
    final float[] xs;
    final float[] ys;

    TouchMoveTask(modelingRecCon owner, int[] ids, float[] xs, float[] ys) {
        this.owner = owner;
        this.ids = ids;
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void run() {
        owner.delegate.touchMove(ids, xs, ys);
    }
}
