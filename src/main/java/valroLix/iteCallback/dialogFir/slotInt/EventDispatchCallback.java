/*
 * Delivers each message handled by EventDispatcher's handler to every registered listener, passing
 * msg.what as the type and msg.obj as the data.
 */
package valroLix.iteCallback.dialogFir.slotInt;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

class EventDispatchCallback implements Handler.Callback {

    final EventDispatcher dispatcher;

    EventDispatchCallback(EventDispatcher dispatcher){
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if(dispatcher.listeners != null && !dispatcher.listeners.isEmpty()){
            // Iterates over a copy, so a listener can add or remove listeners inside onEvent
            // without causing a ConcurrentModificationException.
            Iterator<EventListener> iterator = new ArrayList<>(dispatcher.listeners).iterator();
            while (iterator.hasNext()){
                iterator.next().onEvent(msg.what, msg.obj);
            }
        }
        return false;
    }

}
