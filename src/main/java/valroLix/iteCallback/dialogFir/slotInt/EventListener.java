/*
 * Receives dispatched events, where type is the Message code and data is its payload.
 */
package valroLix.iteCallback.dialogFir.slotInt;

public interface EventListener {

    void onEvent(int type, Object data);
}
