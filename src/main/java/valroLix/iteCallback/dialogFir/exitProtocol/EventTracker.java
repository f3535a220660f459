package valroLix.iteCallback.dialogFir.exitProtocol;

import android.content.Context;
import android.text.TextUtils;

import valroLix.buttonsRefactoringConn.cache.AppLogger;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

/**
 * The app's one event facade (also reached as EventReporter, EventLogger, Analytics, EventSender,
 * EventRecorder and EventFilter). Every event is logged and goes on to the analytics listeners of
 * {@link CallbackDispatcher}.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";
    /** Config key: comma-separated event types that the filter reports. */
    static final String FILTER_TYPES_KEY = "event_filter_types";

    private static volatile EventTracker instance;

    private int sentCount;

    protected EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    public void trackEventWithContext(Context context, String event, String value) {
        sendPlainEvent(event, value);
    }

    public synchronized void sendPlainEvent(String event, String value) {
        String name = event == null ? "" : event;
        String text = value == null ? "" : value;
        sentCount++;
        AppLogger.info(TAG, "event " + name + " = " + text);
        CallbackDispatcher.onNamedEvent(name, text);
    }

    /** Logs how many events were sent so far. */
    public synchronized void perform() {
        AppLogger.info(TAG, "events sent: " + sentCount);
    }

    public static void recordEvent(String event, String value) {
        getInstance().sendPlainEvent(event, value);
    }

    /** True if the event type is one of the config's filter types. */
    public static boolean isAllowedEventType(String type) {
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        for (String item : RemoteConfig.getStringOrEmpty(FILTER_TYPES_KEY).split(",")) {
            if (type.equals(item.trim())) {
                return true;
            }
        }
        return false;
    }
}
