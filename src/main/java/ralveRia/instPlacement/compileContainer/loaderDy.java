package ralveRia.instPlacement.compileContainer;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the engine's GL view: hands the surface, the frames, the lifecycle and the touches to the engine.
 * Touch and resume calls arrive on the GL thread through the view's queued tasks.
 */
public class loaderDy implements GLSurfaceView.Renderer {
    // true once the GL thread has an EGL surface; until then the view runs queued tasks on the main thread
    volatile boolean surfaceReady = false;

    public loaderDy() {
    }

    private static native void nativeSurfaceCreated();

    private static native void nativeSurfaceChanged(int width, int height);

    private static native void nativeDrawFrame();

    private static native void nativeStartLoading();

    private static native void nativeResume();

    private static native void nativePause();

    private static native void nativeTouchDown(int id, float x, float y);

    private static native void nativeTouchMove(int[] ids, float[] xs, float[] ys);

    private static native void nativeTouchUp(int id, float x, float y);

    private static native void nativeTouchCancel(int id);

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceReady = true;
        nativeSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        nativeDrawFrame();
    }

    /** First load of the engine, posted once by the host. */
    public void startLoading() {
        nativeStartLoading();
    }

    /** One frame while the GL view is hidden behind the Unity player. */
    public void reload() {
        nativeDrawFrame();
    }

    /** The view resumed. */
    void resume() {
        nativeResume();
    }

    /** The view paused. */
    void pause() {
        nativePause();
    }

    /** A pointer went down. */
    void touchDown(int id, float x, float y) {
        nativeTouchDown(id, x, y);
    }

    /** Pointers moved. */
    void touchMove(int[] ids, float[] xs, float[] ys) {
        nativeTouchMove(ids, xs, ys);
    }

    /** A pointer went up. */
    void touchUp(int id, float x, float y) {
        nativeTouchUp(id, x, y);
    }

    /** A pointer was cancelled. */
    void touchCancel(int id) {
        nativeTouchCancel(id);
    }
}
