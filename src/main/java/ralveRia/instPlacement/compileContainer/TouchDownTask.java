/*
 * Runnable that holds one pointer's id and position and passes them to the owner view's delegate
 * as a touch-down when run.
 */
package ralveRia.instPlacement.compileContainer;

/**
 * 触摸按下的任务
 */
class TouchDownTask implements Runnable {
    final modelingRecCon owner;
    final int id;
    final float x;
    final float y;

    TouchDownTask(modelingRecCon owner, int id, float x, float y) {
        this.owner = owner;
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        owner.delegate.touchDown(id, x, y);
    }
}
