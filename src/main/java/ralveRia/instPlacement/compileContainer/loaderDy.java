package ralveRia.instPlacement.compileContainer;

import android.opengl.GLSurfaceView;
import android.util.SparseArray;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the engine's GL view. The project declares no native for the engine's frame, surface or touch
 * entry points, so the renderer keeps their state: surface, size, loading, frames drawn and the active pointers.
 * Touch and resume calls arrive on the GL thread through the view's queued tasks.
 */
public class loaderDy implements GLSurfaceView.Renderer {
    // true once the GL thread has an EGL surface; until then the view runs queued tasks on the main thread
    volatile boolean surfaceReady = false;
    int screenWidth;
    int screenHeight;
    boolean loading = false;
    boolean started = false;
    long frames = 0;
    // pointer id → {x, y}
    final SparseArray<float[]> touches = new SparseArray<>();

    public loaderDy() {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        surfaceReady = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        screenWidth = width;
        screenHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (loading) frames++;
    }

    /** First load of the engine, posted once by the host. */
    public void startLoading() {
        loading = true;
    }

    /** One frame while the GL view is hidden behind the Unity player. */
    public void reload() {
        frames++;
    }

    /** The view resumed. */
    void start() {
        started = true;
    }

    /** A pointer went down. */
    void updateOffset(int id, float x, float y) {
        touches.put(id, new float[]{x, y});
    }

    /** Pointers moved. */
    void updateArray(int[] ids, float[] xs, float[] ys) {
        for (int i = 0; i < ids.length; i++) {
            touches.put(ids[i], new float[]{xs[i], ys[i]});
        }
    }

    /** A pointer went up. */
    void updateScale(int id, float x, float y) {
        touches.remove(id);
    }

    /** A pointer was cancelled. */
    void refresh(int id) {
        touches.remove(id);
    }
}
