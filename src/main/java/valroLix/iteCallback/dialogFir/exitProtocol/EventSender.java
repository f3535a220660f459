package valroLix.iteCallback.dialogFir.exitProtocol;

/** The event facade {@link EventTracker} under the name its callers use. */
public class EventSender extends EventTracker {
    protected EventSender() {
    }
}
