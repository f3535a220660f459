/*
 * Keeps one shared, static map from listener name to AnalyticsBase and relays each lifecycle or
 * tracking call to every listener in it. Every relay method walks the map entries, skips null
 * values, and wraps each listener call in its own try/catch, so an exception from one listener is
 * logged with that listener's key and the loop moves on to the next. Listeners receive only calls
 * made after addListener has put them in the map. The map is a plain HashMap, so listeners are
 * called in hash order, not registration order.
 */
package valroLix.iteCallback.dialogFir.analytics2;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLog;

import garroLor.Decoder;

public class CallbackDispatcher {

  /**
   * Shared by every method and keyed by listener name. Changing the map from inside a listener
   * callback while a relay loop is walking it makes the HashMap iterator throw
   * ConcurrentModificationException, outside the per-listener try/catch.
   */
  private static HashMap<String, AnalyticsBase> listeners = new HashMap<String, AnalyticsBase>();

  /**
   * Log tag used for every error line written by this class.
   */
  private static final String TAG = Decoder.decodeWithSeed(new byte[] {  }, (byte) 0x26, new byte[] {  });

  /**
   * Relays both arguments unchanged to trackEvent on each listener.
   */
  public static void dispatchEvent(String eventName, String itemId) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackEvent(eventName, itemId);
        } catch (Exception e) {
          // The message is a decoded prefix followed by the failing listener's key, so the log
          // names which listener threw; the loop then continues with the next entry.
          AppLog.logError(TAG, Decoder.decodeWithSeed(new byte[] {  }, (byte) 0x26, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Rejects, with a log line, a null or empty name or a null listener, so this method never puts
   * such an entry into the map.
   */
  public static void addListener(String name, AnalyticsBase listener) {
    if (TextUtils.isEmpty(name) || listener == null) {
      AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  }, new byte[] {  }));
      return;
    }
    // HashMap.put overwrites, so registering two listeners under the name "a" keeps only the
    // second.
    listeners.put(name, listener);
  }

  /**
   * Forwards the activity to onActivityCreated on each listener.
   */
  public static void onActivityCreated(Activity activity) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.onActivityCreated(activity);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithSeed(new byte[] {  }, (byte) 0x26, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  // Hands the activity to every listener once the engine has it ready.
  public static void attachActivity(Activity activity) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.onStart(activity);
        } catch (Exception e) {
          // Unlike the other relays, this log message is the listener key alone, with no decoded
          // prefix.
          AppLog.logError(TAG, entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Relays the long count to trackValueEvent.
   */
  public static void onProgress(String key, long count) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackValueEvent(key, count);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  }, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Forwards the activity to onDestroy on each listener.
   */
  public static void onActivityDestroyed(Activity activity) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.onDestroy(activity);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithTrailingSeed(new byte[] {  }, new byte[] {  }, (byte) 0x26) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Passes the message string unchanged to trackRaw.
   */
  public static void onMessage(String message) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackRaw(message);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithTrailingSeed(new byte[] {  }, new byte[] {  }, (byte) 0x26) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Sends the key and value to trackPlainEvent.
   */
  public static void onNamedEvent(String key, String value) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackPlainEvent(key, value);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  }, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Relays the single string to trackSimple, not to trackError.
   */
  public static void onError(String event) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackSimple(event);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  }, new byte[] {  })
                  + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Calls initialize on each listener rather than onStart; attachActivity is the relay that calls
   * onStart.
   */
  public static void onActivityStarted(Activity activity) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.initialize(activity);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithSeed(new byte[] {  }, (byte) 0x26, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Passes the name to trackScreen.
   */
  public static void onNotice(String name) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackScreen(name);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  }, new byte[] {  })
                  + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Relays both strings to trackError; this is the only relay that reaches trackError.
   */
  public static void onDataChanged(String name, String state) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackError(name, state);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithLeadingSeed((byte) 0x26, new byte[] {  },
                  new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Forwards the activity to onStop on each listener.
   */
  public static void onActivityStopped(Activity activity) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.onStop(activity);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithTrailingSeed(new byte[] {  }, new byte[] {  }, (byte) 0x26) + entry.getKey(), e);
        }
      }
    }
  }

  /**
   * Relays the int amount to trackIntEvent, the int counterpart of onProgress.
   */
  public static void onCount(String key, int amount) {
    for(HashMap.Entry<String, AnalyticsBase> entry : listeners.entrySet()) {
      AnalyticsBase listener = entry.getValue();
      if (listener != null) {
        try {
          listener.trackIntEvent(key, amount);
        } catch (Exception e) {
          AppLog.logError(TAG, Decoder.decodeWithSeed(new byte[] {  }, (byte) 0x26, new byte[] {  }) + entry.getKey(), e);
        }
      }
    }
  }

}
