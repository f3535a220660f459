package ralveRia.instPlacement.compileContainer;

/**
 * Keeps the screen on (or lets it turn off) while the engine asks, through the GL view.
 */
class KeepScreenOnTask implements Runnable {
    final interfaceSliderComposition act;
    final boolean keepOn;

    KeepScreenOnTask(interfaceSliderComposition act, boolean keepOn) {
        this.act = act;
        this.keepOn = keepOn;
    }

    @Override
    public void run() {
        act.glView.setKeepScreenOn(keepOn);
    }
}
