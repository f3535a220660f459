/*
 * Runnable that holds one pointer's id and final position and passes them to the owner view's
 * delegate as a touch-up when run.
 */
package ralveRia.instPlacement.compileContainer;

/**
 * 触摸抬起的任务
 */
class TouchUpTask implements Runnable {
    final modelingRecCon owner;
    final int id;
    final float x;
    final float y;

    TouchUpTask(modelingRecCon owner, int id, float x, float y) {
        this.owner = owner;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        owner.delegate.touchUp(id, x, y);
    }
}
