/*
 * Provides a singleton that queues events onto the main thread's Looper: dispatch wraps a code and
 * a payload in a Message, and EventDispatchCallback later delivers it to the listener list kept
 * here. addListener rejects nulls and duplicates and creates the list on its first call;
 * removeListener returns false until that list exists.
 */
package valroLix.iteCallback.dialogFir.slotInt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

public class EventDispatcher {

    private static final String TAG = "";

    /**
     * Null until the first addListener call; EventDispatchCallback reads it directly.
     */
    List<EventListener> listeners;
    private Handler handler;

    EventDispatcher() {
        // handler is always null at this point, so the constructor always creates a Handler bound
        // to the main looper.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper(), new EventDispatchCallback(this));
        }
    }

    public static EventDispatcher getInstance() {
        return EventDispatcherHolder.INSTANCE;
    }

    public boolean removeListener(EventListener listener) {
        if (listener != null && listeners != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    public void dispatch(int code, Object data) {
        if(handler != null) {
            Message message = handler.obtainMessage();
            message.what = code;
            message.obj = data;
            // Returns at once; listeners run later on the main thread, even when dispatch is
            // called from that thread.
            handler.sendMessage(message);
        }else{
            Logger.info(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 68, new byte[]{}));
        }
    }

    public boolean addListener(EventListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<EventListener>();
        }
        if (listener == null) {
            Logger.warn(TAG, Decoder.decodeKeyMiddle(new byte[]{}, (byte) 68, new byte[]{}));
            return false;
        }
        if (listeners.contains(listener)) {
            return false;
        }
        return listeners.add(listener);
    }

}
