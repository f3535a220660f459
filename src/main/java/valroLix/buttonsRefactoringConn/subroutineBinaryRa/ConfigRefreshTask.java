/*
 * Refreshes ad loaders against the app's top activity. It turns ActivityState on and runs a
 * guarded memory reading. It then replaces the scheduler's shared current activity and, for each
 * loader that is enabled (or every loader in UNRESTRICTED mode), attaches, shows if allowed and
 * opens the overlay on that activity, in that order.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import valroLix.buttonsRefactoringConn.util.log.Logger;
import valroLix.iteCallback.dialogFir.ActivityState;
import valroLix.iteCallback.dialogFir.memory.MemoryMonitor;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ConfigRefreshTask implements Runnable {
    @Override
    public void run() {
        ActivityState.setEnabled(true);

        //Memory check
        try {
            // Reads memory info for the current activity; when element 1 contains the marker
            // string, the marker is stripped and the rest parsed as a float. Any failure, such as
            // a short array or an unparsable number, is only logged.
            String[] memoryInfo = MemoryMonitor.getMemoryInfo(AdScheduler.currentActivity);
            if (memoryInfo[1].indexOf(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xf0)) != -1) {
                String memoryValue = memoryInfo[1].replace(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xf0), "");
                float value = Float.valueOf(memoryValue).floatValue();
            }
        }catch(Exception e){
            Logger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xf0), e.getMessage());
        }

        //Refresh activity

        AdScheduler.currentActivity = (interfaceSliderComposition) compositionReferProtocol.getTopActivity();
        for (AdLoader loader : AdScheduler.moduleMap.values()) {
            if (loader.isEnabled() || AdScheduler.resolveMode() == AdState.UNRESTRICTED) {
                loader.attachActivity(AdScheduler.currentActivity);
                loader.showIfAllowed(AdScheduler.currentActivity);
                loader.openOverlay(AdScheduler.currentActivity);
            }
        }
    }
}
