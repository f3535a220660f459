package valroLix.iteCallback.dialogFir.backgroundSoft;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hook point for work started in the background once the host activity is created, called at the end of
 * {@code evalLvalueAss.onCreate}. Nothing is attached to it yet.
 */
public class BackgroundLoader {

    public static void onCreate(Activity activity, Bundle bundle) {
    }
}
