/*
 * Runnable that forwards a cancel for one pointer id to the owner view's delegate when run.
 */
package ralveRia.instPlacement.compileContainer;

/**
 * 触摸取消的任务
 */
class TouchCancelTask implements Runnable {
    final modelingRecCon owner;
    final int id;

    TouchCancelTask(modelingRecCon owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        owner.delegate.touchCancel(id);
    }
}
