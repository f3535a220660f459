package valroLix.iteCallback.dialogFir.analytics2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gameanalytics.sdk.GameAnalytics;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.DeviceSession;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.analytics.TenjinHelper;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;
import valroLix.soForward.escapeItDevice.incQualified;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {

    @Test
    public void engineCallsReachTenjinWhileGameAnalyticsStaysSilent() throws Exception {
        TenjinSDK.reset();
        GameAnalytics.reset();
        TenjinHelper.sdkInstance = null;
        Field started = incQualified.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        TaskScheduler.getInstance().clearAndShutdown(); // a host left running by an earlier test keeps its queue started

        String text = play("incQualified.initialize", "incQualified.slotInt level_start 3", "incQualified.paneMe hello",
                "incQualified.batchHand coins 5", "incQualified.macrLoo load", "incQualified.memoryServer load",
                "incQualified.dispatchValue bought 2");
        incQualified.saveFlag(null, true);

        assertTrue(text, text.contains("device: launched") && !text.contains("failed"));
        // the start hooks connected Tenjin once the host had registered its activity
        assertTrue(TenjinSDK.calls().toString(), TenjinSDK.calls().containsAll(List.of("connect()", "eventWithName(bought)")));
        // the GameAnalytics tracker registers with the dispatcher under a hidden name (""), which is refused, so the
        // engine's events reach no listener and GameAnalytics stays silent; the prefs store's name is hidden too, so
        // the flag is dropped
        assertTrue(GameAnalytics.calls().toString(), GameAnalytics.calls().isEmpty());
        assertFalse(PrefsManager.getBoolean("", false));
    }

    static String play(String... lines) throws Exception {
        StringBuilder input = new StringBuilder();
        for (String line : lines) {
            input.append("valroLix.soForward.escapeItDevice.").append(line).append('\n');
        }
        return DeviceSession.play(input.toString());
    }
}
