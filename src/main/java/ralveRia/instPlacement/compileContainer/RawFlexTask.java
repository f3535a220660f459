/*
 * Captures text, a start/end range, bold and italic flags and a scale, then replays them unchanged
 * into the native debuggerButtons.rawFlexSubroutine when run.
 */
package ralveRia.instPlacement.compileContainer;

class RawFlexTask implements Runnable {
    final boolean bold;
    final int end;
    final boolean italic;
    final float scale;
    final int start;
    final String text;

    RawFlexTask(String text, int start, int end, boolean bold, float scale, boolean italic) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.bold = bold;
        this.scale = scale;
        this.italic = italic;
    }

    @Override
    public void run() {
        debuggerButtons.rawFlexSubroutine(this.text, this.start, this.end, this.bold, this.scale, this.italic);
    }
}
