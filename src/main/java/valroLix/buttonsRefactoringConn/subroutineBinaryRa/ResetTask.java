/*
 * Runnable that walks every registered ad loader and runs the same fixed sequence of six calls on
 * each.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ResetTask implements Runnable {
    
    @Override
    public void run() {
        Logger.warn(AdsContext.getLogTag(),Decoder.decodeWithTrailingSeed(new byte[]{},new byte[]{},(byte)54));
        
        // Each loader finishes the whole sequence before the next loader starts.
        for (AdLoader h : AdRegistry.moduleMap.values()) {
            h.startCountdown();
            h.onAdClosed();
         
            h.tryShow();
            h.scheduleRetry();
            h.loadSecondaryChain();
            h.scheduleTimeoutCheck();
        }
    }

}
