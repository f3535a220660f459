package valroLix.iteCallback.dialogFir;

class AssignIntTask implements Runnable {
    final int value;

    AssignIntTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        DialogBuilderHolder.resultCode = this.value;
    }
}
