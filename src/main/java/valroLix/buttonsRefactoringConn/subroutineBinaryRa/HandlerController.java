package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import garroLor.Decoder;

/** Whether the loaders' handlers run; shutting down reloads every loader once. */
class HandlerController {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 240);
    static boolean handlersActive;

    static String getLogTag() {
        return TAG;
    }

    static void shutdown() {
        handlersActive = false;
        invokeFoSchedule.runOnUiThread2(new HandlerShutdownTask());
    }
}
