/*
 * Drives the ad manager classes through DeviceSession.play, which runs each line as a call and
 * prints what the engine received and what each call returned. The before hook resets shared
 * static state: AdLoader through AdLoaderTest.freshState, the timer start, headerDriver's layout
 * flags, and a new BannerAdManager as immutabilityNested's bridge. This keeps tests from seeing
 * each other's ads. The after hook clears the remote config. play keeps only the engine's
 * protEntity lines and the device return lines, so each test compares an ordered list of outcomes
 * against the constants below.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.loader.AdLoader;
import app.ads.loader.AdLoaderTest;
import device.DeviceSession;
import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro.BannerAdManager;
import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

/** The ad jobs as the engine plays them on the device (the start command). */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * Package prefix for the classes named in the play lines.
     */
    private static final String P = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.";
    private static final String BLOCKED = "app.ads.loader.AdLoader.isAdBlocked";
    /**
     * FAILED and SHOWN are the exact engine lines printed for a refused show and a successful
     * show.
     */
    private static final String FAILED = "engine: evalLvalueAss.protEntity(, {\"\":-1000})";
    private static final String SHOWN = "engine: evalLvalueAss.protEntity(, max)";
    private static final String BANNER = "app.ads.loader.AdLoader.isBannerEnabled";
    private static final String NULL = "device: returned null";
    private static final String TRUE = "device: returned true";
    private static final String FALSE = "device: returned false";

    @Before
    public void reset() {
        AdLoaderTest.freshState();
        // These fields are static and would otherwise carry one test's timer and banner setup into
        // the next.
        invokeFoSchedule.startMillis = 0;
        headerDriver.layoutParams = null;
        headerDriver.contentAdded = headerDriver.bannerBarSetUp = headerDriver.tickStarted = false;
        immutabilityNested.bridge = new BannerAdManager();
    }

    @After
    public void clearConfig() {
        cuEnProcedure.setConfig(null);
    }

    /** Plays the engine calls on the device; answers what it printed of each: the engine's messages and the return, without its handle. */
    private static List<String> play(String... lines) throws Exception {
        List<String> printed = new ArrayList<>();
        for (String line : DeviceSession.play(lines).split("\n")) {
            if (line.startsWith("engine: evalLvalueAss.protEntity") || line.startsWith("device: returned")) {
                // Strips an optional " as $n" handle and any ", engine received ..." tail:
                // "device: returned true as $1, engine received 1 call(s)" becomes "device:
                // returned true".
                printed.add(line.replaceAll("( as \\$\\d+)?(, engine received.*)?$", ""));
            }
        }
        return printed;
    }

    @Test
    public void placementAdShowsIsRefusedWhileAnotherShowsClosesAndReloads() throws Exception {
        List<String> printed = play(P + "immutabilityNested.levelNatiBorder", P + "immutabilityNested.qualifierButtonsCo 1 8",
                P + "immutabilityNested.leveDeclaration 2 3", P + "immutabilityNested.qualifierButtonsCo 2 3",
                P + "immutabilityNested.encEnumeratorsProp 1 8", P + "immutabilityNested.qualifierButtonsCo 2 3",
                P + "immutabilityNested.encEnumeratorsProp 2 3", P + "immutabilityNested.qualifierButtonsCo 1 3",
                P + "immutabilityNested.encEnumeratorsProp 1 3", BLOCKED);
        // In call order: levelNatiBorder gives null. The show for slot 1 prints SHOWN then null.
        // leveDeclaration answers false. Showing slot 2 meanwhile prints FAILED then null. After
        // encEnumeratorsProp 1 8, slot 2 and then slot 1 each print SHOWN. The final isAdBlocked
        // answers false.
        assertEquals(Arrays.asList(NULL, SHOWN, NULL, FALSE, FAILED, NULL, NULL, SHOWN, NULL, NULL, SHOWN, NULL, NULL, FALSE), printed);
    }

    @Test
    public void startUpRoundShowsAnAdAndTheBannerBarStaysAcrossRefreshesAndFullScreenShows() throws Exception {
        // The line starting with # prints nothing, so it adds no entry to the list below.
        List<String> printed = play(P + "headerDriver.levelNatiBorder", BLOCKED, BANNER, P + "headerDriver.refreshBorder true", BANNER,
                P + "immutabilityNested.levelNatiBorder", P + "immutabilityNested.encEnumeratorsProp 0 3",
                P + "immutabilityNested.qualifierButtonsCo 1 3", P + "immutabilityNested.encEnumeratorsProp 1 3", BANNER,
                "# closing every ad hides the banner too; the bar takes the next one", P + "immutabilityNested.encEnumeratorsProp 0 0", BANNER);
        // isAdBlocked and each banner check answer true: before the refresh, after it, after the
        // full-screen show, and after encEnumeratorsProp 0 0.
        assertEquals(Arrays.asList(NULL, TRUE, TRUE, NULL, TRUE, NULL, NULL, SHOWN, NULL, NULL, TRUE, NULL, TRUE), printed);
        RelativeLayout bar = AdLoader.getInterstitialContainer();
        // The last child added to the interstitial container is still visible after every ad was
        // closed.
        assertEquals(View.VISIBLE, bar.getChildAt(bar.getChildCount() - 1).getVisibility());
    }

    @Test
    public void intervalAdIsRefusedInsideTheEnginesIntervalAndShownAfterIt() throws Exception {
        // a 3 s interval (every hidden key reads the same value, so the start-up block is 3 s too); the times are real
        List<String> printed = play("valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure.associatedPri {'':3}",
                "java.lang.Thread.sleep 3000", P + "collEqui.levelNatiBorder", BLOCKED, P + "immutabilityNested.encEnumeratorsProp 0 0",
                "java.lang.Thread.sleep 1500", BLOCKED, "java.lang.Thread.sleep 2000", BLOCKED);
        // Each sleep also returns null. isAdBlocked answers true just after the load, false 1.5 s
        // after encEnumeratorsProp 0 0, and true again 2 s later.
        assertEquals(Arrays.asList(NULL, NULL, NULL, TRUE, NULL, NULL, FALSE, NULL, TRUE), printed);
    }

    @Test
    public void delayedInterstitialIsReadyUnlessPausedShowsAfterItsDelayAndAnswersFalseOnceNothingCanShow() throws Exception {
        List<String> printed = play(P + "collEqui.infrastructureCl", P + "immutabilityNested.levelNatiBorder",
                P + "immutabilityNested.multLaseInfrastructure", P + "collEqui.infrastructureCl",
                "# the engine resumes loading", P + "headerDriver.multLaseInfrastructure", P + "collEqui.infrastructureCl",
                P + "collEqui.qualifierButtonsCo", BLOCKED, P + "AdTimerManager.destroyAll", BLOCKED, P + "collEqui.infrastructureCl");
        // infrastructureCl answers true at first, false after
        // immutabilityNested.multLaseInfrastructure, true again after
        // headerDriver.multLaseInfrastructure, and false after AdTimerManager.destroyAll, when
        // isAdBlocked has also turned false.
        assertEquals(Arrays.asList(TRUE, NULL, NULL, FALSE, NULL, TRUE, NULL, TRUE, NULL, FALSE, FALSE), printed);
    }

    @Test
    public void splashAdIsRefusedOffAGenuineBuildAndItsTimeoutNeverStarts() throws Exception {
        // the hidden app ids don't match, so binding the activity stops before the 4 s timeout is started
        List<String> printed = play(P + "SplashAdManager.isAdReady", P + "SplashAdManager.showAd", BLOCKED);
        // isAdReady answers true and showAd null, yet isAdBlocked answers false and AdLoader ends
        // up disabled.
        assertEquals(Arrays.asList(TRUE, NULL, FALSE), printed);
        assertFalse(AdLoader.isEnabled);
    }

    @Test
    public void sessionCounterIsRefusedWithoutItsStoreAndTheActivityIsFetched() throws Exception {
        // the hidden default store name leaves the preference store closed: the counter is never saved
        play(P + "SessionHelper.processRetry 2 5 0 mark count p", P + "SessionHelper.processRetry 0 9 5 mark count p",
                P + "SessionHelper.scheduleActivityFetch");
        // Both processRetry calls used the key count, yet the manager still reads the default 0.
        assertEquals(0, PrefsManager.getInt("count", 0));
        // The activity held by invokeFoSchedule is the one compositionReferProtocol reports as
        // current.
        assertSame(compositionReferProtocol.getCurrentActivity(), invokeFoSchedule.currentActivity);
    }
}
