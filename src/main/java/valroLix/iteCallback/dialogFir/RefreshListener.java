/*
 * Callback interface with one no-argument refresh notification.
 */
package valroLix.iteCallback.dialogFir;

public interface RefreshListener {
    void onRefresh();
}
