package valroLix.buttonsRefactoringConn.metaTemplate;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.window.OnBackInvokedDispatcher;

import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;
import valroLix.buttonsRefactoringConn.common.ui.AppActivityStack;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;

/**
 * The launcher: the game host activity. It opens the preference store before the host starts,
 * keeps the activity stack, posts its lifecycle tasks and asks before leaving on the back key.
 */
public class IntegrateHandler extends interfaceSliderComposition {

    boolean trackForeground = true;

    boolean inForeground = true;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PrefsManager.init(this);
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        AppActivityStack.getInstance().pushActivity(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokedForwarder(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppActivityStack.getInstance().notifyActivityResumed(this);
        handler.post(new CallbackRunner(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.post(new FlushTask(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        AppActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        handleBack();
    }

    /** Keeps the screen on while the game is in front. */
    void integrate() {
        AppActivityStack.getInstance().addKeepScreenOnFlags();
    }

    /** Lets the screen turn off again once the game leaves the front. */
    void flush() {
        AppActivityStack.getInstance().clearKeepScreenOnFlags();
    }

    void handleBack() {
        ConfirmDialogHelper.getInstance().showConfirmDialog(this);
    }
}
