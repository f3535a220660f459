/*
 * Base for progress targets that hold their view only through a WeakReference, so a discarded view
 * can be collected and the target then reports itself cleared. The public setProgress calls the
 * subclass's setProgress(int, View) only on the main thread with a live view, and otherwise
 * returns false.
 */
package valroLix.iteCallback.dialogFir.v9v6rwsc.uzkokwh.progress;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class WeakViewTarget implements ViewTarget {
    protected Reference<View> viewRef;

    public WeakViewTarget(View view) {
        this.viewRef = new WeakReference<>(view);
    }


    @Override
    public View getView() {
        return viewRef.get();
    }

    @Override
    public boolean setProgress(int progress) {
        //只在主线程中处理
        if (Looper.getMainLooper() == Looper.myLooper()) {
            View view = viewRef.get();
            if (view != null) {
                setProgress(progress, view);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }

    public abstract void setProgress(int progress, View view);

    @Override
    public void setVisibility(int visibility) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public int viewHash() {
        View view = viewRef.get();
        // Once the view is collected, the target's own identity hash stands in, so the value
        // changes after collection.
        return view == null ? super.hashCode() : view.hashCode();
    }
}
