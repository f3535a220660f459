package valroLix.buttonsRefactoringConn.subroutineBinaryRa.plyro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.loader.AdLoader;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.RecordingLoader;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.invokeFoSchedule;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {
    @Test
    public void startupInterstitialShowsFullScreenOnlyWhileTheTrialCheckPasses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingLoader loader = new RecordingLoader("max").register();
        AdLoader.setOverlayLayout2(new RelativeLayout(activity));
        AdLoader.adShowing = false;
        AdLoader.elapsedMillis = System.currentTimeMillis() + 60_000;
        BannerAdManager manager = new BannerAdManager();
        manager.initialize(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loader.calls.toString(), loader.calls.contains("showAd -1001 2"));

        AdLoader.elapsedMillis = 0;
        manager.initialize(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loader.calls.toString(), loader.calls.contains("addToLayout -1001 2"));
        assertTrue(loader.calls.toString(), loader.calls.contains("showAd -1001 2"));
        invokeFoSchedule.clear();
        AdLoader.setOverlayLayout2(null);
    }
}
