package valroLix.iteCallback.dialogFir;

import valroLix.iteCallback.dialogFir.exitProtocol.EventTracker;

/** Reports a changed preference value as an event. */
public class EventReporter {
    public static void reportEvent(String key, String oldValue, String newValue) {
        EventTracker.getInstance().sendPlainEvent(key, newValue == null ? "" : newValue);
    }
}
