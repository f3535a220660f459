package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.mediation.RoundScheduler;

import garroLor.Decoder;

/** Queues show rounds (a ShowAdTask each) until a placement request or the start-up releases them. */
class SessionController {
    private static final String TAG = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 56);

    static String getLogTag() {
        return TAG;
    }

    static void enqueueRound(boolean forceShow, boolean silent, boolean reloadOnly) {
        RoundScheduler.enqueue(new ShowAdTask(forceShow, silent, reloadOnly));
    }

    static boolean anyActiveSession() {
        return RoundScheduler.hasPendingRound();
    }
}
