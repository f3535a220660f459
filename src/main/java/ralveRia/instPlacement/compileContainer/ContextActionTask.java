/*
 * Runnable that holds a string and an int and passes both to debuggerButtons.contextCalPa when
 * run.
 */
package ralveRia.instPlacement.compileContainer;

class ContextActionTask implements Runnable {
    final String text;
    final int value;

    ContextActionTask(String text, int value) {
        this.text = text;
        this.value = value;
    }

    @Override
    public void run() {
        debuggerButtons.contextCalPa(this.text, this.value);
    }
}
