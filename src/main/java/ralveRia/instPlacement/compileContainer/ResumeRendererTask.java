/*
 * Runnable that calls resume on the given view's renderer when run.
 */
package ralveRia.instPlacement.compileContainer;

class ResumeRendererTask implements Runnable {
    final modelingRecCon view;

    ResumeRendererTask(modelingRecCon view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.renderer.resume();
    }
}
