package ralveRia.instPlacement.compileContainer;

/**
 * 按索引刷新的任务
 */
class RefreshIndexTask implements Runnable {
    final modelingRecCon owner;
    final int index;

    RefreshIndexTask(modelingRecCon owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        owner.delegate.refresh(index);
    }
}
