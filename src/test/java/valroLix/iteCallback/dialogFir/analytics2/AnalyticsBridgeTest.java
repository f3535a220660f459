package valroLix.iteCallback.dialogFir.analytics2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gameanalytics.sdk.GameAnalytics;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.DeviceSession;
import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import valroLix.buttonsRefactoringConn.storage.prefs.PrefsManager;
import valroLix.iteCallback.dialogFir.analytics.TenjinHelper;
import valroLix.iteCallback.dialogFir.gm9iabsif.TaskScheduler;
import valroLix.soForward.escapeItDevice.incQualified;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsBridgeTest {
    static final List<String> got = new ArrayList<>();

    /** Records what the dispatcher hands its listeners (the GameAnalytics tracker registers under an empty, rejected name). */
    static class Recorder extends AnalyticsBase {
        void trackError(String type, String message) { got.add("error " + type + " " + message); }
        void trackIntEvent(String name, int amount) { got.add("count " + name + " " + amount); }
        void initialize(Activity activity) { got.add("initialize " + activity.getClass().getSimpleName()); }
        void trackEvent(String event, String value) { got.add("event " + event + " " + value); }
        void trackPlainEvent(String event, String value) { got.add("plain " + event + " " + value); }
        void trackValueEvent(String event, long value) { got.add("timing " + event + " " + (value >= 0)); }
        void trackRaw(String event) { got.add("raw " + event); }
    }

    @Test
    public void engineCallsReachTheDispatcherListenersAndTenjin() throws Exception {
        got.clear();
        TenjinSDK.reset();
        GameAnalytics.reset();
        TenjinHelper.sdkInstance = null;
        CallbackDispatcher.addListener("test", new Recorder());
        Field started = incQualified.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        PrefsManager.init(RuntimeEnvironment.getApplication());
        compositionReferProtocol.init(null);
        TaskScheduler.getInstance().clearAndShutdown(); // a host left running by an earlier test keeps its queue started
        incQualified.slotInt("early", "x"); // no activity yet: queued in the prefs store

        String text = play("incQualified.initialize", "incQualified.slotInt level_start 3", "incQualified.paneMe hello",
                "incQualified.batchHand coins 5", "incQualified.macrLoo load", "incQualified.memoryServer load",
                "incQualified.dispatchValue bought 2");
        incQualified.saveFlag(null, true);

        assertTrue(text, text.contains("device: launched"));
        assertTrue(text + got, got.containsAll(List.of("initialize IntegrateHandler", "event level_start 3", "raw hello", "plain hello ",
                "count coins 5", "timing load true")));
        // the prefs store's name is a hidden string (""), so there is no store: the early event was never kept to be
        // replayed, and the flag is dropped too
        assertTrue(got.toString(), got.stream().noneMatch(e -> e.matches("event \\d{4}-.*")));
        assertFalse(PrefsManager.getBoolean("", false));
        // the start hooks connected Tenjin once the host had registered its activity
        assertTrue(TenjinSDK.calls().toString(), TenjinSDK.calls().containsAll(List.of("connect()", "eventWithName(bought)")));
        // GameAnalytics stays silent: its tracker's listener name and game keys are hidden strings, all ""
        assertTrue(GameAnalytics.calls().isEmpty());
    }

    static String play(String... lines) throws Exception {
        StringBuilder input = new StringBuilder();
        for (String line : lines) {
            input.append("valroLix.soForward.escapeItDevice.").append(line).append('\n');
        }
        return DeviceSession.play(input.toString());
    }
}
