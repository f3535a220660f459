/*
 * Runs the host activity under Robolectric with its ads loader registered under "max", and checks
 * the loader through its calls and static flags. Before each test the statics are reset, and a
 * listener appends shown, hidden and failed to a list that the first test compares in order. Time
 * moves only when the test idles the main looper, so cooldowns and posted callbacks run at those
 * points. After each test the activity is paused, stopped and destroyed.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.adapters.CustomAdmobAdapter;
import com.applovin.mediation.adapters.CustomMediationAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.tenjin.android.TenjinSDK;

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

import valroLix.buttonsRefactoringConn.metaTemplate.IntegrateHandler;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget.TouchInterceptLayout;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private ActivityController<IntegrateHandler> controller;
    private final List<String> events = new ArrayList<>();

    @Before
    public void reset() {
        freshState();
        // Set after freshState, which clears AdLoader.eventListener; the other order would leave
        // no listener.
        AdLoader.setEventListener(new AdEventListener() {
            public void onAdShown() { events.add("shown"); }
            public void onAdHidden() { events.add("hidden"); }
            public void onAdFailed() { events.add("failed"); }
        });
    }

    @After
    public void close() {
        // Null only if the test stopped before launch assigned it.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** The ads' static state as a fresh launch finds it (the sandbox keeps statics between tests). */
    public static void freshState() {
        // Emptying moduleMap makes the launch register a new loader, so moduleMap.get("max")
        // returns this test's loader.
        invokeFoSchedule.moduleMap.clear();
        AppLovinSdk.resetForTest();
        MaxAdManager.sdkInitialized = false;
        AdLoader.splashContainer = AdLoader.interstitialContainer = null;
        AdLoader.eventListener = null;
        AdLoader.finishCallback = null;
        AdLoader.readyCallback = null;
        AdLoader.stateListener = null;
        AdLoader.bannerListener = null;
        AdLoader.adEventHandler = null;
        AdLoader.adShowing = AdLoader.showRequested = AdLoader.adClicked = AdLoader.bannerShowing = AdLoader.isEnabled = false;
        // The timing fields go back to zero too, so no close time from an earlier test carries
        // over.
        AdLoader.elapsedMillis = AdLoader.closeTime = AdLoader.cooldownStartMillis = 0;
    }

    private IntegrateHandler launch() {
        // setup drives the activity through its whole start-up, focus is then given, and five idle
        // seconds run the work that start-up posted.
        controller = Robolectric.buildActivity(IntegrateHandler.class).setup().windowFocusChanged(true);
        idle(5);
        return controller.get();
    }

    /**
     * Advances the main looper's clock by the given seconds, running each task that falls due in
     * that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void registeredLoaderLoadsShowsClosesAndReloadsAfterCooldown() {
        // Tenjin's recorded calls are cleared first, so the transaction check below sees only this
        // launch.
        TenjinSDK.reset();
        IntegrateHandler host = launch();
        AdLoader loader = invokeFoSchedule.moduleMap.get("max");
        // the SDK built the app's two custom networks by class name
        List<?> adapters = AppLovinSdk.getInstance(host).getMediationAdapters();
        // Order matters: the mediation adapter must come first and the AdMob one second.
        assertTrue(adapters.get(0) instanceof CustomMediationAdapter && adapters.get(1) instanceof CustomAdmobAdapter);
        // Start-up events are dropped so the final list holds only what this test triggers.
        events.clear();
        assertTrue(loader.hasAd(-1001, 2) && loader.hasAd(-1001, 7));
        RelativeLayout box = new RelativeLayout(host);
        // The -1001, 2 ad goes into box, so showing it must add exactly one child.
        loader.addToLayout(box, new RelativeLayout.LayoutParams(-1, -1), -1001, 2);

        assertTrue("a banner takes no full-screen gate", loader.show(host, -1000, 1, null) && loader.hasAd(-1001, 2));
        assertTrue(loader.show(host, -1001, 2, null));
        assertEquals(1, box.getChildCount());
        assertTrue(AdLoader.adShowing && AdLoader.isAdBlocked());
        // The message prints every recorded Tenjin call, so a failure shows what was sent.
        assertTrue(TenjinSDK.calls().toString(), TenjinSDK.calls().toString().contains("transaction("));
        // hasAd is false, so show is still called; it returns false and adds a failed event.
        assertFalse("no second full-screen ad while one shows", loader.hasAd(-1001, 7) || loader.show(host, -1001, 7, null));

        loader.closeAd(host, -1001, 2);
        // Runs whatever the close left on the main looper before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdLoader.isAdBlocked());
        assertTrue("the banner stays", AdLoader.isBannerEnabled());
        // The closed ad's view stays in box, hidden, until the reload.
        assertEquals(View.INVISIBLE, box.getChildAt(0).getVisibility());
        assertFalse("cooling down after the close", loader.show(host, -1001, 7, null));
        assertFalse(loader.hasAd(-1001, 2));

        idle(2);
        assertTrue("reloaded after the cooldown", loader.hasAd(-1001, 2));
        // The reload removes the old view, leaving box empty.
        assertEquals(0, box.getChildCount());
        assertTrue(loader.show(host, -1001, 7, null));
        // In order: shown for the -1000 call, shown for the -1001, 2 show, failed for the blocked
        // -1001, 7 show, hidden on close, failed for the show during the cooldown, shown for the
        // last show.
        assertEquals(List.of("shown", "shown", "failed", "hidden", "failed", "shown"), events);
    }

    @Test
    public void nativeAdFrameTakesEveryTouchButTheCloseCornerAndRecordsTheClick() {
        IntegrateHandler host = launch();
        AdLoader loader = invokeFoSchedule.moduleMap.get("max");
        RelativeLayout box = new RelativeLayout(host);
        RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(-1, -1);
        // box starts 150 px down, so the window positions of the frame and its corner view differ
        // from frame-local ones.
        below.topMargin = 150;
        host.addContentView(box, below);
        loader.addToLayout(box, new RelativeLayout.LayoutParams(-1, -1), -1001, 9);
        assertTrue(loader.show(host, -1001, 9, null));
        // One idle second lets the frame lay out before positions are read.
        idle(1);

        TouchInterceptLayout frame = (TouchInterceptLayout) box.getChildAt(0);
        int[] corner = new int[2];
        int[] origin = new int[2];
        frame.getTargetView().getLocationInWindow(corner);
        frame.getLocationInWindow(origin);
        // Subtracting the frame's origin turns the corner's window position into frame-local
        // coordinates, which onInterceptTouchEvent receives.
        float x = corner[0] - origin[0];
        float y = corner[1] - origin[1];
        // One pixel inside the target view's top-left is left to the child; 50 px left and 50 px
        // down is taken by the frame.
        assertFalse("the close corner, below the frame's top, gets its own touch", frame.onInterceptTouchEvent(touch(x + 1, y + 1)));
        assertTrue(frame.onInterceptTouchEvent(touch(x - 50, y + 50)));

        // Clicking the frame itself is what sets AdLoader.adClicked.
        frame.performClick();
        assertTrue(AdLoader.adClicked);
    }

    /**
     * A down event at frame-local x and y, with down time 0 and meta state 0.
     */
    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
    }
}
