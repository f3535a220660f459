package valroLix.buttonsRefactoringConn.core.util;

import android.app.Activity;

/**
 * Told about the lifecycle of the host activity.
 */
public interface ActivityLifecycleHandler {

    void onActivity(Activity activity);
}
