/*
 * Ready callback that, on onReady, logs under SessionController's tag and then enqueues a session
 * round with the flags false, true, false. It keeps the StartupRunnable passed at construction.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.util.log.AppLog;

import app.ads.loader.ReadyCallback;

import garroLor.Decoder;

class ResetCallback implements ReadyCallback {

    final StartupRunnable owner;

    ResetCallback(StartupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onReady() {
        AppLog.warn(SessionController.getLogTag(),
                Decoder.decodeWithLeadingSeed((byte) 56, new byte[]{}, new byte[]{}));
        SessionController.enqueueRound(false, true, false);
    }
}
