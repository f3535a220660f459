package valroLix.iteCallback.dialogFir.exitProtocol;

/** The event facade {@link EventTracker} under the name its callers use. */
public class EventRecorder extends EventTracker {
    protected EventRecorder() {
    }
}
