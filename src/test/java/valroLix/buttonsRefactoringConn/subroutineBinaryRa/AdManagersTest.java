package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.loader.AdLoader;
import app.ads.mediation.RoundScheduler;
import device.DeviceSession;
import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro.BannerAdManager;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;
import valroLix.iteCallback.dialogFir.invokeSco.cuEnProcedure;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private static final String P = "valroLix.buttonsRefactoringConn.subroutineBinaryRa.";
    private RecordingLoader loader;

    @Before
    public void reset() {
        AdLoader.setContainer(null);
        AdLoader.setOverlayLayout2(null);
        AdLoader.adShowing = AdLoader.isEnabled = AdLoader.showRequested = false;
        AdLoader.elapsedMillis = AdLoader.closeTime = AdLoader.cooldownStartMillis = 0;
        headerDriver.layoutParams = null;
        headerDriver.contentAdded = false;
        immutabilityNested.bridge = new BannerAdManager();
        loader = new RecordingLoader("max").register();
    }

    @After
    public void closeHost() {
        Activity host = compositionReferProtocol.getCurrentActivity();
        if (host instanceof IntegrateHandler && !host.isDestroyed()) {
            ReflectionHelpers.callInstanceMethod(Activity.class, host, "performDestroy");
        }
        invokeFoSchedule.clear();
        AdLoader.setContainer(null);
        AdLoader.setOverlayLayout2(null);
    }

    /** Runs the start command with these engine calls; returns what it printed. */
    private static String play(String... lines) throws Exception {
        return DeviceSession.play(lines);
    }

    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrefsManager.init(activity);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void bannerBarIsSetUpPlacedRefreshedAndReset() throws Exception {
        play(P + "headerDriver.levelNatiBorder", P + "headerDriver.asseProcedure 5 7 false", P + "headerDriver.mosApplSignal");
        RelativeLayout bar = AdLoader.getInterstitialContainer();
        assertSame(compositionReferProtocol.getCurrentActivity().getWindow().getDecorView(), bar.getRootView());
        assertTrue(loader.calls.containsAll(Arrays.asList("startWithActivity", "attachView", "resetState3", "showIn", "resetState")));
        assertEquals(5, loader.lastParams.leftMargin);
        assertEquals(7, loader.lastParams.topMargin);
        assertEquals(RelativeLayout.TRUE, loader.lastParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void placementAdsStartShowAnswerLayOutAndClose() throws Exception {
        String printed = play(P + "immutabilityNested.levelNatiBorder", P + "immutabilityNested.qualifierButtonsCo 4 3",
                P + "immutabilityNested.leveDeclaration 4 3", P + "immutabilityNested.asseProcedure 3 2 true 10 20 30 40",
                P + "immutabilityNested.encEnumeratorsProp 4 3", P + "immutabilityNested.multLaseInfrastructure");
        assertNotNull(AdLoader.getSplashContainer().getParent());
        assertTrue(printed, printed.contains("engine: evalLvalueAss.protEntity(, max)"));
        assertTrue(printed, printed.contains("device: returned true"));
        assertTrue(loader.calls.toString(), loader.calls.containsAll(Arrays.asList("load", "showAd 3 2",
                "addToLayout 9 19", "reportEvent 3 2", "checkFeatures")));
        // the top flag reaches the layout: margins from the top, no bottom rule
        assertEquals(2, loader.lastParams.topMargin);
        assertEquals(0, loader.lastParams.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    }

    @Test
    public void placementWithoutAnAdTellsTheEngineItFailed() throws Exception {
        loader.ready = false;
        String printed = play(P + "immutabilityNested.qualifierButtonsCo 1 3");
        assertTrue(printed, printed.contains("engine: evalLvalueAss.protEntity(, {\"\":-1000})"));
        assertFalse(loader.calls.toString(), loader.calls.contains("showAd 0 2"));
    }

    @Test
    public void delayedInterstitialAnswersReadinessAndShowsAfterTheDelay() throws Exception {
        String printed = play(P + "collEqui.infrastructureCl", P + "collEqui.qualifierButtonsCo");
        assertTrue(printed, printed.contains("device: returned true"));
        assertTrue(loader.calls.toString(), loader.calls.contains("postShowTask") || loader.calls.contains("scheduleShow"));
    }

    @Test
    public void intervalAdPreloadsAndShowsOnlyOnceTheStartBlockHasExpired() {
        invokeFoSchedule.startMillis = 0;
        AdTimerManager.start(activity());
        idle(2100);
        assertTrue(loader.calls.contains("loadPrimary"));
        assertFalse(loader.calls.contains("postShowTask") || loader.calls.contains("scheduleShow"));
        invokeFoSchedule.startMillis = 1;
        idle(2100);
        assertTrue(loader.calls.toString(), loader.calls.contains("postShowTask") || loader.calls.contains("scheduleShow"));
    }

    @Test
    public void splashAdRefusesUnmatchedIdsAndGivesUpAfterFourSeconds() {
        SplashAdManager splash = SplashAdManager.getInstance();
        splash.bindActivity(activity());
        idle(1000);
        assertFalse(loader.calls.contains("load"));
        splash.start();
        idle(3900);
        assertFalse(AdLoader.isEnabled);
        idle(200);
        assertTrue(AdLoader.isEnabled);
    }

    @Test
    public void showFlowPicksTheBestPriceThenTheFirstLoadableAndStartupStartsLoaders() {
        activity();
        RecordingLoader rich = new RecordingLoader("rich");
        invokeFoSchedule.moduleMap.put("rich", rich);
        loader.price = 1;
        rich.price = 5;
        cuEnProcedure.setConfig("{\"best_match_enabled\":true}");
        new ShowAdTask(true, false, false).run();
        assertEquals(Arrays.asList("handle"), rich.calls);
        assertFalse(loader.calls.contains("handle"));

        cuEnProcedure.setConfig(null);
        new StartupRunnable().run();
        assertTrue(StartupState.startupCompleted);
        assertTrue(loader.calls.contains("start"));
        // a loader's ready callback queues a silent round; releasing it shows through the first loadable loader
        new ResetCallback(null).onReady();
        assertTrue(RoundScheduler.hasPendingRound());
        RoundScheduler.releaseFirstReady();
        assertTrue(loader.calls.contains("dispatchClose"));
    }

    @Test
    public void zeroFloorOverrideOutranksTheScaledFloor() {
        // floor 0 and a current id matching the override prefix (both hidden: empty) score 9999
        assertEquals(9999.0, new ValueScaler(2f).apply(loader).getScore(), 0);
    }

    @Test
    public void sessionCounterStoresThenRefusesAnUnmatchedMarkerAndFetchesTheActivity() throws Exception {
        // the hidden default store name leaves the preference store closed: the marker is never saved,
        // so after the first store (which reports the 2 left) the next retry is refused
        play(P + "SessionHelper.processRetry 2 5 0 mark count p", P + "SessionHelper.processRetry 0 9 5 mark count p",
                P + "SessionHelper.scheduleActivityFetch");
        List<String[]> events = EventTracker.getInstance().getLastEvents();
        assertEquals("p2", events.get(events.size() - 1)[1]);
        assertEquals(0, PrefsManager.getInt("count", 0));
        assertSame(compositionReferProtocol.getCurrentActivity(), invokeFoSchedule.currentActivity);
    }
}
