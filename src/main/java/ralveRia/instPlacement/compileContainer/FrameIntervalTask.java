package ralveRia.instPlacement.compileContainer;

class FrameIntervalTask implements Runnable {
    final float fps;

    FrameIntervalTask(float fps) {
        this.fps = fps;
    }

    @Override
    public void run() {
        // Frames per second to milliseconds per frame
        interfaceSliderComposition.frameIntervalMillis = (long) (1.0f / fps * 1000);
    }
}
