/*
 * Converts density-independent units to pixels using the display density, and reads the window's
 * current pixel size. All three conversion methods reduce to dpToPx.
 */
package valroLix.buttonsRefactoringConn.cache;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/** Density conversions and screen size. */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. Negative results are truncated toward zero
        // instead.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dipToPx(Context context, int dip) {
        return dpToPx(context, (float) dip);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display reports the app's usable area, which can leave out
        // system bars, rather than the full physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
