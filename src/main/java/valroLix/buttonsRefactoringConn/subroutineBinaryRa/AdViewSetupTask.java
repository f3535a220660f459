/*
 * Prepares the shared ad container on the current activity and attaches each eligible loader's
 * view to it. A run may start ThrottleTimer, then sets headerDriver.bannerBarSetUp, refreshes
 * AdRegistry.currentActivity, and installs an AdLoader event listener. That listener sends shown
 * events to refreshAll, hidden events to postRefresh(true) and failed events to
 * refreshBorder(true) on headerDriver. It then creates the interstitial container if it is absent.
 * Only when headerDriver.layoutParams is still null does it build top- or bottom-anchored params
 * and attach loaders, so a second run after the params exist attaches nothing.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import app.ads.util.log.AppLog;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdEventListener;
import app.ads.loader.AdLoader;

import garroLor.Decoder;

class AdViewSetupTask implements Runnable {

    AdViewSetupTask() {
    }

    @Override
    public void run() {
        if (!RemoteConfig.getBooleanSetting53()) {
            ThrottleTimer.markStart();
        }
        headerDriver.bannerBarSetUp = true;
        // The activity is refreshed before the container is created because both the new
        // RelativeLayout and addContentView use it.
        AdRegistry.currentActivity = (interfaceSliderComposition) compositionReferProtocol.getCurrentActivity();
        AdLoader.setEventListener(new AdEventListener() {

            @Override // app.ads.loader.AdEventListener
            public void onAdShown() {
                headerDriver.refreshAll();
            }

            @Override // app.ads.loader.AdEventListener
            public void onAdHidden() {
                headerDriver.postRefresh(true);
            }

            @Override // app.ads.loader.AdEventListener
            public void onAdFailed() {
                headerDriver.refreshBorder(true);
            }
        });
        // contentAdded is checked separately from the container. If the container is later cleared
        // while contentAdded is true, a new container is built but never added to the activity.
        if (AdLoader.getInterstitialContainer() == null) {
            AdLoader.setInterstitialContainer(new RelativeLayout(AdRegistry.currentActivity));
            if (!headerDriver.contentAdded) {
                headerDriver.contentAdded = true;
                AdRegistry.currentActivity.addContentView(AdLoader.getInterstitialContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        if (headerDriver.layoutParams == null) {
            headerDriver.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            headerDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // When alignTop is true the params pin views to the parent top, otherwise to the
            // bottom. The container gravity below is set to match.
            headerDriver.layoutParams.addRule(headerDriver.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            AppLog.error(headerDriver.getLogTag(), Decoder.decodeWithLeadingSeed((byte) -92, new byte[]{}, new byte[]{}) + headerDriver.alignTop);
            if (headerDriver.alignTop) {
                AdLoader.getInterstitialContainer().setGravity(Gravity.TOP);
            } else {
                AdLoader.getInterstitialContainer().setGravity(Gravity.BOTTOM);
            }
            // A loader is used when it is enabled, or in every case when AdRegistry.resolveMode()
            // returns LoadMode.DEFAULT.
            for (AdLoader loader : AdRegistry.moduleMap.values()) {
                if (loader.isEnabled() || AdRegistry.resolveMode() == LoadMode.DEFAULT) {
                    AppLog.error(headerDriver.getLogTag(), loader.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) -92, new byte[]{}));
                    loader.startWithActivity(AdRegistry.currentActivity);
                    // startWithActivity has already run for this loader. An IllegalStateException
                    // from attachView is only logged, and the loop moves on to the next loader.
                    try {
                        loader.attachView(AdLoader.getInterstitialContainer(), headerDriver.layoutParams);
                    } catch (IllegalStateException unused) {
                        AppLog.error(headerDriver.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -92));
                    }
                }
            }
        }
    }
}
