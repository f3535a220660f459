/*
 * Abstract contract for a component that can be reset, given an interval in milliseconds, attached
 * to an activity and asked whether it is enabled; each subclass must supply all four methods.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.app.Activity;

public abstract class Lifecycle {

    private static String TAG = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.n1yocv3ti";

    public abstract void reset();

    public abstract void setIntervalMillis(long interval);

    public abstract void attach(Activity activity);

    public abstract boolean isEnabled();
}
