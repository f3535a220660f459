package valroLix.iteCallback.dialogFir.exitProtocol;

/** The event facade {@link EventTracker} under the name its callers use. */
public class EventReporter extends EventTracker {
    protected EventReporter() {
    }
}
