/*
 * Stores the result code that the button listeners send along with the pressed button.
 */
package valroLix.iteCallback.dialogFir;

class SetResultCodeTask implements Runnable {
    final int value;

    SetResultCodeTask(int value) {
        this.value = value;
    }

    @Override
    public void run() {
        DialogBuilderHolder.resultCode = this.value;
    }
}
