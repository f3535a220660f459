/*
 * Holds an item index and, when run, passes it to dePro.closeItem.
 */
package ralveRia.instPlacement.compileContainer;

class CloseItemTask implements Runnable {
    final int index;

    CloseItemTask(int index) {
        this.index = index;
    }

    @Override
    public void run() {
        dePro.closeItem(this.index);
    }
}
