/*
 * Hosts the engine's OpenGL ES 2 surface and turns Android touch events into down, move, up and
 * cancel tasks for the renderer. Those tasks, and the resume and pause calls, go through the
 * overridden queueEvent. It runs them on the GL thread once the renderer has seen
 * onSurfaceCreated, and on the main looper before that. setLoader must come before onResume or
 * onPause, since both reach the renderer field it sets. With multi-touch off, down and up pass
 * only at action index 0, while moves and cancels pass only for pointer id 0.
 */
package ralveRia.instPlacement.compileContainer;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

/**
 * The engine's GL view. Touches go to the renderer ({@link #delegate}) as queued tasks on the GL thread.
 * Until the renderer has an EGL surface (never, under Robolectric) queued tasks run on the main looper.
 */
public class modelingRecCon extends GLSurfaceView {
    /**
     * Runs tasks on the main thread while no EGL surface exists, so early touches and lifecycle
     * calls still run, in post order, on one thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // renderer that receives the touches
    loaderDy delegate;
    // renderer told when the view resumes or pauses
    loaderDy renderer;
    HintTextView bannerView;
    private boolean multipleTouchEnabled = true;

    public modelingRecCon(interfaceSliderComposition activity) {
        super(activity);
        // OpenGL ES 2 context; asking to keep it on pause lets the engine's GL resources survive
        // onPause where the device allows it.
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setFocusableInTouchMode(true);
    }

    /** Off: only the first pointer reaches the engine. */
    public void setFeatureEnabled(boolean enabled) {
        multipleTouchEnabled = enabled;
    }

    public void setLoader(loaderDy loader) {
        delegate = loader;
        renderer = loader;
        // setRenderer starts the GL thread, and GLSurfaceView accepts it only once per view, so
        // setLoader is a one-time call.
        setRenderer(loader);
    }

    public void setBannerView(HintTextView view) {
        bannerView = view;
        // the host's edit view is the engine's edit view 0
        dePro.views.put(0, view);
    }

    @Override
    public void queueEvent(Runnable r) {
        // surfaceReady is written on the GL thread in onSurfaceCreated and read here on the
        // caller's thread, hence the volatile field in the renderer.
        if (delegate != null && delegate.surfaceReady) {
            super.queueEvent(r);
        } else {
            mainHandler.post(r);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queued after super.onResume, so the GL thread is running again when the task reaches it.
        queueEvent(new ResumeRendererTask(this));
    }

    @Override
    public void onPause() {
        // Queued before super.onPause pauses the GL thread, so the engine's pause call is in the
        // queue ahead of the pause.
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.pause();
            }
        });
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Ids and coordinates are copied out now, because the tasks run later and the framework
        // may recycle the MotionEvent after this method returns.
        int count = event.getPointerCount();
        int[] ids = new int[count];
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = event.getActionIndex();
                // With multi-touch off, a secondary pointer is passed only when it sits at action
                // index 0; e.g. a second finger at index 1 is dropped.
                if (multipleTouchEnabled || index == 0) {
                    queueEvent(new TouchDownTask(this, ids[index], xs[index], ys[index]));
                }
                break;
            }
            case MotionEvent.ACTION_DOWN:
                queueEvent(new TouchDownTask(this, ids[0], xs[0], ys[0]));
                break;
            case MotionEvent.ACTION_MOVE:
                // With multi-touch off, the move is cut down to pointer id 0 alone; if id 0 is no
                // longer down, no move is sent.
                if (multipleTouchEnabled) {
                    queueEvent(new TouchMoveTask(this, ids, xs, ys));
                } else {
                    for (int i = 0; i < count; i++) {
                        if (ids[i] == 0) {
                            queueEvent(new TouchMoveTask(this, new int[]{0}, new float[]{xs[i]}, new float[]{ys[i]}));
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                int index = event.getActionIndex();
                if (multipleTouchEnabled || index == 0) {
                    queueEvent(new TouchUpTask(this, ids[index], xs[index], ys[index]));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                queueEvent(new TouchUpTask(this, ids[0], xs[0], ys[0]));
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < count; i++) {
                    // A cancel ends every pointer, one task each; with multi-touch off, only id 0
                    // is cancelled.
                    if (multipleTouchEnabled || ids[i] == 0) {
                        queueEvent(new TouchCancelTask(this, ids[i]));
                    }
                }
                break;
        }
        // Every event is reported as handled, so touches never reach the views below.
        return true;
    }
}
