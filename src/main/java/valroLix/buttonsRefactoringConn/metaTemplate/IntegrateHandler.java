package valroLix.buttonsRefactoringConn.metaTemplate;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.window.OnBackInvokedDispatcher;

import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;
import valroLix.buttonsRefactoringConn.common.ui.AppActivityStack;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.lifecycle.ActivityTracker;
import valroLix.iteCallback.dialogFir.share.ShareManager;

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
        invokeFoSchedule.registerModules(this);
        handler.post(new StartupTask(this));
        handler.post(new LogFileCheckTask(this));
        ShareManager.attach(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, new BackInvokedForwarder(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppActivityStack.getInstance().notifyActivityResumed(this);
        ShareManager.onResume(this);
        handler.post(new KeepScreenOnTask(this));
        handler.post(new ResumeTask(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.post(new ReleaseScreenOnTask(this));
        handler.post(new PauseTask(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        ShareManager.onStop(this);
        handler.post(new StopTask(this));
        handler.post(new ForegroundCheckTask(this));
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

    /** App-level starts: checks Play services (the gate of every billing entry), tracks the ad activities. */
    void initialize() {
        deFa.checkPlayServices(this);
        getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    /** Keeps the screen on while the game is in front. */
    void keepScreenOn() {
        AppActivityStack.getInstance().addKeepScreenOnFlags();
    }

    /** Lets the screen turn off again once the game leaves the front. */
    void releaseScreenOn() {
        AppActivityStack.getInstance().clearKeepScreenOnFlags();
    }

    void handleBack() {
        ConfirmDialogHelper.getInstance().showConfirmDialog(this);
    }
}
