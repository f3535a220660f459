/*
 * Forces creation of the AnalyticsTracker singleton, whose constructor registers it with
 * CallbackDispatcher.
 */
package valroLix.iteCallback.dialogFir.analytics2;

import garroLor.Decoder;

public class AnalyticsInitializer {

    private static final String TAG = Decoder.decodeKeyFirst((byte) 89, new byte[]{}, new byte[]{});

    public static void initialize() {
        AnalyticsTracker.getInstance();
    }
}
