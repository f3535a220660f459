package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

/** A full-screen ad session bound to an activity (shaped like {@link Lifecycle}). */
public abstract class BaseSessionController {
    public abstract void bindActivity(Activity activity);

    public abstract void release();

    public abstract boolean isReady();

    public abstract void setDelay(long delayMillis);
}
