/*
 * Keeps a log tag and a handler the host may choose, plus stop hooks. onStop hands a map-clearing
 * task to runOnUiThread2, which runs it inline on the main thread. postStopAll resets every
 * registered loader's state on the chosen handler.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.os.Handler;
import android.os.Looper;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

/** The host's stop hooks: clears the module registrations and stops every loader on the primary handler. */
public class constructParenthesesIntegrate {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71);
    static Handler primaryHandler;

    static String getLogTag() {
        return TAG;
    }

    static void selectPrimaryHandler(Handler handler) {
        primaryHandler = handler;
    }

    static void postStopAll() {
        // With no handler selected, a new main-looper handler is used, so the resets still run on
        // the main thread.
        Handler handler = primaryHandler != null ? primaryHandler : new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AdLoader loader : invokeFoSchedule.moduleMap.values()) {
                    loader.resetState();
                }
            }
        });
    }

    static void configureSession(AdLoader loader) {
        loader.reset();
    }

    public static void onStop() {
        invokeFoSchedule.runOnUiThread2(new ClearMapTask());
    }
}
