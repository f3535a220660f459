/*
 * Contract for registering StringListener instances and notifying them together.
 */
package valroLix.iteCallback.dialogFir.invokeSco;

public interface ListenerRegistry {
    void addListener(StringListener listener);
    void removeListener(StringListener listener);
    void notifyListeners();
}
