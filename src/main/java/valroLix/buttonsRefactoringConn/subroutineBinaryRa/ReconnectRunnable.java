/*
 * Scans the module map in insertion order and passes the first qualifying loader, together with
 * the orientation-lock flag, to the owner's dispatch.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.loader.AdLoader;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.equDebMod;

/** Hands the first ready loader to the interval manager's dispatch. */
class ReconnectRunnable implements Runnable {
    final AdTimerManager owner;

    ReconnectRunnable(AdTimerManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean locked = equDebMod.isOrientationLocked();
        for (AdLoader ad : invokeFoSchedule.moduleMap.values()) {
            // Locked orientation tests isPrimaryReady and unlocked tests isPausedState; the break
            // limits each run to one dispatch.
            if (ad != null && (locked ? ad.isPrimaryReady() : ad.isPausedState())) {
                this.owner.dispatch(ad, locked);
                break;
            }
        }
    }
}
