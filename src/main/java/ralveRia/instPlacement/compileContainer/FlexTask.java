/*
 * Runnable that stores a string, two int bounds, a float and a flag, then hands them unchanged and
 * in the same order to debuggerButtons.assCharacterIn when run.
 */
package ralveRia.instPlacement.compileContainer;

class FlexTask implements Runnable {
    final int end;
    final boolean flag;
    final float scale;
    final int start;
    final String text;

    FlexTask(String text, int start, int end, float scale, boolean flag) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.scale = scale;
        this.flag = flag;
    }

    @Override
    public void run() {
        debuggerButtons.assCharacterIn(this.text, this.start, this.end, this.scale, this.flag);
    }
}
