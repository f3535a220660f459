package valroLix.iteCallback.dialogFir.exitProtocol;

/** The event facade {@link EventTracker} under the name its callers use. */
public class EventFilter extends EventTracker {
    protected EventFilter() {
    }
}
