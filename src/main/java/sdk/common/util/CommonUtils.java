package sdk.common.util;

import android.app.Activity;
import android.os.Handler;

import valroLix.buttonsRefactoringConn.cache.CryptoUtils;

/** Small helpers of the ad session code. */
public class CommonUtils {
    /** The stored counter's marker: the MD5 hex of the text. */
    public static String encode(String text) {
        return CryptoUtils.hash(text);
    }

    /** A handler on the activity's main thread. */
    public static Handler handlerFor(Activity activity) {
        return new Handler(activity.getMainLooper());
    }
}
