package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import engine.EngineRecorder;
import valroLix.buttonsRefactoringConn.resources.ViewIds;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget.TouchInterceptLayout;
import valroLix.iteCallback.dialogFir.analytics.AdRevenueInfo;
import valroLix.iteCallback.dialogFir.analytics.CallbackRegistry;
import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;
import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private ActivityController<IntegrateHandler> controller;
    private final List<String> events = new ArrayList<>();

    @Before
    public void reset() {
        clearState();
        MaxAdManager.initialized3 = false;
        EngineRecorder.clear();
        AdLoader.setEventListener(new AdEventListener() {
            public void onAdShown() { events.add("shown"); }
            public void onAdHidden() { events.add("hidden"); }
            public void onAdFailed() { events.add("failed"); }
        });
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        clearState();
    }

    static void clearState() {
        invokeFoSchedule.clear();
        AppLovinSdk.resetForTest();
        AdLoader.setContainer(null);
        AdLoader.setOverlayLayout2(null);
        AdLoader.setInterstitialAd(null);
        AdLoader.setRegistry(null);
        AdLoader.setFinishCallback(null);
        AdLoader.setEventListener(null);
        AdLoader.adShowing = AdLoader.showRequested = AdLoader.adClicked = AdLoader.bannerShowing = false;
    }

    private IntegrateHandler launch() {
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle(5);
        return controller.get();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void registeredLoaderLoadsShowsClosesAndReloadsAfterCooldown() {
        IntegrateHandler host = launch();
        AdLoader loader = invokeFoSchedule.moduleMap.get("max");
        events.clear();
        assertTrue(loader.hasAd(-1001, 2) && loader.hasAd(-1001, 7));
        RelativeLayout box = new RelativeLayout(host);
        loader.addToLayout(box, new RelativeLayout.LayoutParams(-1, -1), -1001, 2);

        assertTrue(loader.show(host, -1001, 2, null));
        assertEquals(1, box.getChildCount());
        assertTrue(AdLoader.adShowing && loader.isShowing());
        assertFalse("blocked while an ad shows", loader.show(host, -1001, 7, null));

        loader.reportEvent(host, -1001, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdLoader.adShowing);
        assertEquals(View.INVISIBLE, box.getChildAt(0).getVisibility());
        assertFalse("cooling down after the close", loader.show(host, -1001, 7, null));
        assertFalse(loader.hasAd(-1001, 2));

        idle(2);
        assertTrue("reloaded after the cooldown", loader.hasAd(-1001, 2));
        assertEquals(0, box.getChildCount());
        assertTrue(loader.show(host, -1001, 7, null));
        assertEquals(List.of("shown", "failed", "hidden", "failed", "shown"), events);
    }

    @Test
    public void failedLoadRetriesWithBackoffAndReportsTheFailure() {
        IntegrateHandler host = launch();
        AdLoader loader = new AdLoader("none");
        EngineRecorder.clear();
        loader.load(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loader.getCounter(2));
        assertFalse(loader.hasAd(-1001, 2));
        assertTrue(EngineRecorder.calls().toString(), !EngineRecorder.calls().isEmpty());
        idle(5);
        assertEquals("first retry after 5 s", 2, loader.getCounter(2));
        idle(9);
        assertEquals("second retry waits 10 s", 2, loader.getCounter(2));
        idle(1);
        assertEquals(3, loader.getCounter(2));
    }

    @Test
    public void nativeAdIsRenderedIntoTheViewTreeAndAClickIsRecorded() {
        IntegrateHandler host = launch();
        AdLoader loader = invokeFoSchedule.moduleMap.get("max");
        RelativeLayout box = new RelativeLayout(host);
        loader.addToLayout(box, new RelativeLayout.LayoutParams(-1, -1), -1001, 9);
        assertTrue(loader.show(host, -1001, 9, null));

        TouchInterceptLayout frame = (TouchInterceptLayout) box.getChildAt(0);
        MaxNativeAdView adView = (MaxNativeAdView) frame.getChildAt(0);
        assertEquals(View.VISIBLE, adView.findViewById(ViewIds.headlineId).getVisibility());
        assertTrue(adView.findViewById(ViewIds.textView) != null && adView.findViewById(ViewIds.closeButton) != null);
        assertEquals("Ad", ((TextView) adView.getChildAt(1)).getText().toString());

        frame.performClick();
        assertTrue(AdLoader.adClicked);
        List<String[]> sent = EventTracker.getInstance().getLastEvents();
        assertTrue(sent.get(sent.size() - 1)[1].startsWith("Type9"));
    }

    @Test
    public void maxInitReachesProcessAdsAndAPaidImpressionReachesTheAnalyticsHub() {
        List<AdRevenueInfo> paid = new ArrayList<>();
        CallbackRegistry.onEntry("test", paid::add);
        launch();
        AdLoader loader = invokeFoSchedule.moduleMap.get("max");
        assertTrue(MaxAdManager.initialized3 && loader.hasAd(-1001, 2));

        RelativeLayout box = new RelativeLayout(controller.get());
        loader.addToLayout(box, new RelativeLayout.LayoutParams(-1, -1), -1001, 2);
        assertTrue(loader.show(controller.get(), -1001, 2, null));
        assertEquals(1, paid.size());
        assertEquals(0.001, paid.get(0).revenue, 1e-9);
        assertEquals("AppLovin", paid.get(0).networkName);
        assertEquals("NATIVE", paid.get(0).adFormat);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("impression reported, loader unblocked", loader.blocked2);
    }
}
