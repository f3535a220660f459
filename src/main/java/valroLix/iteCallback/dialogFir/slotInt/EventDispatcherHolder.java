/*
 * Holds the EventDispatcher instance, created when this class is first initialized.
 */
package valroLix.iteCallback.dialogFir.slotInt;

class EventDispatcherHolder {

    static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcherHolder(){
    }
}
