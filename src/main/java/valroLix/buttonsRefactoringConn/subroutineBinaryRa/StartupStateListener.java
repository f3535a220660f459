/*
 * Bridges a loader state listener to startup: a start event is logged and then triggers
 * AdConfig.onStartupReady, while a stop event is only logged. The owning StartupRunnable is held
 * for the listener's lifetime.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.util.log.Logger;

import app.ads.loader.StateListener;

import garroLor.Decoder;

class StartupStateListener implements StateListener {
    final StartupRunnable owner;

    StartupStateListener(StartupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 56, new byte[]{}));
        AdConfig.onStartupReady();
    }

    @Override
    public void onStop() {
        Logger.warn(AdConfig.getLogTag(), Decoder.decodeWithSeed(new byte[]{}, (byte) 56, new byte[]{}));
    }
}
