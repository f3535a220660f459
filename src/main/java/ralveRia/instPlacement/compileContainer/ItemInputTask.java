/*
 * Runnable that holds a string and an int and passes both to debuggerButtons.itemFra when run.
 */
package ralveRia.instPlacement.compileContainer;

class ItemInputTask implements Runnable {
    final String text;
    final int value;

    ItemInputTask(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public void run() {
        debuggerButtons.itemFra(this.text, this.value);
    }
}
