/*
 * Keeps StringListener objects in an ArrayList in the order they were added, and notifies them one
 * by one.
 */
package valroLix.iteCallback.dialogFir.invokeSco;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistryImpl implements ListenerRegistry {
    private List<StringListener> listeners = new ArrayList<>();

    @Override
    public void notifyListeners() {
        // The size is re-read on every pass, so a listener added during notification is also
        // reached. Each listener receives an empty string.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onString("");
        }
    }

    @Override
    public void removeListener(StringListener listener) {
        if (listeners != null && !listeners.isEmpty())
            listeners.remove(listener);
    }

    @Override
    public void addListener(StringListener listener) {
        if(listeners != null)
            listeners.add(listener); }
}
