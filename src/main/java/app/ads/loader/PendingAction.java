/*
 * Record of an action with an id and a label, callbacks for success and cancellation, and a done
 * flag that starts false.
 */
package app.ads.loader;

class PendingAction {
    final String id;
    final String label;
    final Runnable onSuccess;
    private final Runnable onCancel;
    boolean done = false;

    PendingAction(String id, String label, Runnable onSuccess, Runnable onCancel) {
        this.id = id;
        this.label = label;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
    }
}
