/*
 * Base for a benefit component driven by activity lifecycle calls, where most hooks are empty
 * defaults that subclasses override as needed. start forwards to the abstract fuHierarchyHype,
 * subclasses answer modelingHashBenefit through a BenefitCallback, and isEnabled reports network
 * connectivity. showPopup keeps an overlay and a popup window in fields across calls, adding the
 * overlay once and rebuilding the window after it is dismissed.
 */
package valroLix.buttonsRefactoringConn.opChar;

import resources.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import valroLix.buttonsRefactoringConn.core.util.AppLogger;
import valroLix.buttonsRefactoringConn.cache.DeviceChecker;
import valroLix.buttonsRefactoringConn.core.util.ActivityLifecycleHandler;

import garroLor.Decoder;

public abstract class primeBenefit implements ActivityLifecycleHandler {

    private static final String TAG = "valroLix.buttonsRefactoringConn.opChar.primeBenefit";

    /**
     * Only the context is used; the activity argument is ignored.
     */
    public void start(Context context, Activity activity) {
        fuHierarchyHype(context);
    }

    public void onIntent(Activity activity, Intent intent) {
    }

    public void onActivityPause(Activity activity) {
    }

    public void onVisibilityChanged(Context context, boolean isInternetAvailable) {

    }

    public abstract void fuHierarchyHype(Context context);

    public void onStart(Activity activity) {
    }

    public void onResume(Activity currentActivity) {
    }

    public abstract void modelingHashBenefit(Activity activity, BenefitCallback callback);

    // Метод, вызываемый для отображения всплывающего окна по центру экрана.
    public void showPopup(Activity activity) {
        AppLogger.warn(TAG, Decoder.decodeWithSeed(new byte[]{}, (byte) 84, new byte[]{}));
        if (activity == null) {
            AppLogger.info(TAG, Decoder.decodeWithLeadingSeed((byte) 84, new byte[]{}, new byte[]{}));
            return;
        }
        // A fresh layout is inflated on every call, but it is used only when a new window is built
        // below.
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.popup_benefit, null);
        // Close handlers are wired only when no window exists, which is when this layout becomes
        // the window's content; either view then dismisses the window and clears the field so the
        // next call rebuilds it.
        if (popupWindow == null) {
            RelativeLayout layoutMoreOffer = layout.findViewById(R.id.layout_more_offer);
            layoutMoreOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            Button buttonClose = layout.findViewById(R.id.button_close);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
        }
        // First call: both fields are null, so the window is created and a full-screen overlay is
        // added to the activity as the anchor. After a close: overlay set, window null, so only
        // the window is rebuilt. While still open: both set, so the existing window is shown
        // again.
        if (overlayLayout == null) {
            popupWindow = new PopupWindow(layout, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
            overlayLayout = new RelativeLayout(activity);
            activity.addContentView(overlayLayout, new ViewGroup.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        } else if (popupWindow == null) {
            // Окно было закрыто, слой уже добавлен: создаём окно заново
            popupWindow = new PopupWindow(layout, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(overlayLayout, Gravity.CENTER, 0, 0);
    }


    public void onActivityStop(Activity activity) {
    }

    public boolean isEnabled(Context context) {
        // True only when DeviceChecker reports a network connection.
        return DeviceChecker.isNetworkConnected(context);
    }

    // метод записывает сообщение о текущем состоянии в лог.
    public void logStatus() {
        AppLogger.warn(TAG, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 84));
    }

    public abstract void onActivityDestroy(Activity activity);

    /**
     * Declared native, so the body comes through JNI; calling it before the library defining it is
     * loaded throws UnsatisfiedLinkError.
     */
    public static native void oi4wxnOoYenK();

    public static native boolean BY199Ftc(boolean onEvent);

    public void onTrimMemory(int level) {
    }

    public void onBackPressed() {
    }

    public void onActivityCreate(Activity activity) {
    }

    public void onActivityRestart(Activity activity) {
    }

    public void onActivityReady(Activity activity) {
    }

    public void onActivity(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onActivityDisplayed(Activity activity) {
    }

    /**
     * Created once by showPopup and kept for later calls, so the popup stays anchored to the
     * activity it was first added to.
     */
    RelativeLayout overlayLayout;
    PopupWindow popupWindow;
    static final int DELAY_MS = 4000;
}
