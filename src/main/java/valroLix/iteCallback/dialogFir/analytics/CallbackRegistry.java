/*
 * Keeps process-wide maps, one per event kind, from a caller-chosen id to a callback; each on*
 * method stores or replaces the callback for its id, and the matching dispatch, publish or run
 * method calls every stored callback of that kind with one value. Registration and dispatch are
 * both logged through Logger.warn under logTag, and an exception from one callback is logged
 * through Logger.error without stopping the others. All state is static and shared, the maps are
 * plain HashMaps with no locking, and nothing is buffered, so a callback registered after a
 * dispatch never sees that earlier value. setLatest and getLatest hold a single TrackingKeys
 * record beside the maps.
 */
package valroLix.iteCallback.dialogFir.analytics;

import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Function;

import valroLix.buttonsRefactoringConn.common.log.Logger;

import codec.ByteStringDecoder;

public class CallbackRegistry {
  /**
   * Computed once at class load and used as the tag on every Logger call in this class.
   */
  private static final String logTag =
      ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {});
  /**
   * Each map is keyed by registration id, so one id holds at most one callback per kind; HashMap
   * iteration order is unspecified, so callbacks of a kind run in no guaranteed order.
   */
  private static final HashMap<String, Consumer<String>> stringHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> textHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> noticeHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> messageHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> countHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<EventPayload>> recordHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> levelHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> indexHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> sizeHandlers = new HashMap<>();
  private static final HashMap<String, Runnable> startHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> progressHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> pageHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<Integer>> flagHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<AdRevenueInfo>> entryHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> tagHandlers = new HashMap<>();
  private static final HashMap<String, Consumer<String>> errorHandlers = new HashMap<>();
  /**
   * Null until setLatest is first called, so getLatest returns null before that.
   */
  private static TrackingKeys latest = null;

  // countValue
  public static void onCount(String id, Consumer<Integer> callback) {
    // The decoded string only names the kind in log lines; the target map is chosen by the
    // countHandlers argument, not by this string.
    register(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), countHandlers, id, callback);
  }

  /**
   * The int is autoboxed to Integer once, and that same boxed value goes to every count callback.
   */
  public static void dispatchCountValue(int value) {
    dispatch(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), countHandlers, value);
  }

  // error
  public static void onError(String id, Consumer<String> callback) {
    register(ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70), errorHandlers, id, callback);
  }

  public static void dispatchError(String value) {
    dispatch(ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70), errorHandlers, value);
  }

  // entry
  public static void onEntry(String id, Consumer<AdRevenueInfo> callback) {
    register(
        ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), entryHandlers, id, callback);
  }

  /**
   * Value is a boxed Double, so a null revenue is passed through to handlers as null rather than
   * failing here.
   */
  public static void publishEntry(
      String adFormat, String adUnitID, String networkName, Double value, String currency) {
    // A fresh AdRevenueInfo is built per call and the same instance goes to every entry handler,
    // so a handler that changes a field changes what later handlers see.
    AdRevenueInfo args = new AdRevenueInfo();
    args.adFormat = adFormat;
    args.adUnitId = adUnitID;
    args.networkName = networkName;
    args.revenue = value;
    args.currency = currency;

    dispatch(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), entryHandlers, args);
  }

  // flag
  public static void onFlag(String id, Consumer<Integer> callback) {
    register(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), flagHandlers, id, callback);
  }

  public static void dispatchFlag(int value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), flagHandlers, value);
  }

  // index
  public static void onIndex(String id, Consumer<Integer> callback) {
    register(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), indexHandlers, id, callback);
  }

  public static void dispatchIndex(int value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), indexHandlers, value);
  }

  // latest
  public static void setLatest(String val, String tracking, String event) {
    // A new object on each call, so a caller still holding an earlier getLatest result keeps its
    // old three keys.
    TrackingKeys keys = new TrackingKeys();

    keys.valueKey = val;
    keys.trackingKey = tracking;
    keys.eventKey = event;

    // Replaces the whole record; only the most recent call's keys are kept.
    latest = keys;
  }

  /**
   * Returns the shared instance itself, so a caller that sets its fields changes what every later
   * getLatest caller reads.
   */
  public static TrackingKeys getLatest() {
    return latest;
  }

  // level
  public static void onLevel(String id, Consumer<Integer> callback) {
    register(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), levelHandlers, id, callback);
  }

  public static void dispatchLevel(int value) {
    dispatch(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), levelHandlers, value);
  }

  // message
  public static void onMessage(String id, Consumer<String> callback) {
    register(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), messageHandlers, id, callback);
  }

  public static void dispatchMessage(String value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), messageHandlers, value);
  }

  // notice
  public static void onNotice(String id, Consumer<String> callback) {
    register(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), noticeHandlers, id, callback);
  }

  public static void dispatchNotice(String value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), noticeHandlers, value);
  }

  // page
  public static void onPage(String id, Consumer<Integer> callback) {
    register(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), pageHandlers, id, callback);
  }

  public static void dispatchPage(int value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), pageHandlers, value);
  }

  // progress
  public static void onProgress(String id, Consumer<Integer> callback) {
    register(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), progressHandlers, id, callback);
  }

  public static void dispatchProgress(int value) {
    dispatch(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), progressHandlers, value);
  }

  // size
  public static void onSize(String id, Consumer<Integer> callback) {
    register(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), sizeHandlers, id, callback);
  }

  public static void dispatchSize(int value) {
    dispatch(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), sizeHandlers, value);
  }

  // start
  public static void onStart(String id, Runnable callback) {
    // Start handlers take no value, so they go through registerRunnable into a map of Runnable
    // instead of Consumer.
    registerRunnable(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), startHandlers, id, callback);
  }

  /**
   * Runs every start handler each time it is called; calling it twice runs each handler twice.
   */
  public static void runStartHandlers() {
    runHandlers(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), startHandlers);
  }

  // string
  public static void onString(String id, Consumer<String> callback) {
    register(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), stringHandlers, id, callback);
  }

  public static void dispatchString(String value) {
    dispatch(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), stringHandlers, value);
  }

  // tag
  public static void onTag(String id, Consumer<String> callback) {
    register(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), tagHandlers, id, callback);
  }

  public static void dispatchTag(String value) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), tagHandlers, value);
  }

  // text
  public static void onText(String id, Consumer<String> callback) {
    register(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), textHandlers, id, callback);
  }

  public static void dispatchText(String value) {
    dispatch(ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}), textHandlers, value);
  }

  // record
  public static void onRecord(String id, Consumer<EventPayload> callback) {
    register(
        ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), recordHandlers, id, callback);
  }

  public static void dispatchRecord(EventPayload record) {
    dispatch(ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}), recordHandlers, record);
  }

  /**
   * Logs the kind and id, then stores the callback; onError("a", f) followed by onError("a", g)
   * leaves only g under "a". A null callback is stored but skipped at dispatch by the null check
   * there.
   */
  private static <T> void register(
      String name, HashMap<String, Consumer<T>> handlers, String id, Consumer<T> callback) {
    Logger.warn(logTag, ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + name + " " + id);

    // After this line id is absent, so the put below always inserts a new mapping.
    if (handlers.containsKey(id)) handlers.remove(id);

    handlers.put(id, callback);
  }

  /**
   * Same replace-by-id rule as register, for maps of Runnable.
   */
  private static <T> void registerRunnable(
      String name, HashMap<String, Runnable> handlers, String id, Runnable callback) {
    Logger.warn(logTag, ByteStringDecoder.decodeSeedFirst((byte) -70, new byte[] {}, new byte[] {}) + name + " " + id);

    if (handlers.containsKey(id)) handlers.remove(id);

    handlers.put(id, callback);
  }

  /**
   * Stores value-testing callbacks for testAll, with the same replace-by-id rule as register.
   */
  private static <T> void registerTest(
      String name, HashMap<String, Function<T, Boolean>> handlers, String id, Function<T, Boolean> callback) {
    Logger.warn(logTag, ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + name + " " + id);

    if (handlers.containsKey(id)) handlers.remove(id);

    handlers.put(id, callback);
  }

  /**
   * Looks up each id's callback while walking keySet; a callback that registers into the same map
   * while it is being dispatched makes the HashMap iterator throw ConcurrentModificationException,
   * and that throw happens outside the try, so it leaves dispatch.
   */
  private static <T> void dispatch(String name, HashMap<String, Consumer<T>> handlers, T args) {
    Logger.warn(logTag, ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + name);

    for (String id : handlers.keySet()) {
      Consumer<T> callback = handlers.get(id);

      if (callback != null) {
        // Only Exception is caught, so an Error thrown by a callback ends the loop and skips the
        // remaining callbacks.
        try {
          callback.accept(args);
        } catch (Exception ex) {
          // ex.getMessage() can be null, in which case string concatenation writes the text null
          // into the log line.
          Logger.error(logTag, ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}) + name + ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + ex.getMessage());
        }
      }
    }
  }

  /**
   * Same loop and error handling as dispatch, but each callback is called with no argument.
   */
  private static <T> void runHandlers(String name, HashMap<String, Runnable> handlers) {
    Logger.warn(logTag, ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + name);

    for (String id : handlers.keySet()) {
      Runnable callback = handlers.get(id);

      if (callback != null) {
        try {
          callback.run();
        } catch (Exception ex) {
          Logger.error(logTag, ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}) + name + ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + ex.getMessage());
        }
      }
    }
  }

  /**
   * Calls every callback with no short-circuit and returns true if at least one returned true; an
   * empty map returns false. Example: callbacks returning false, true and throwing give true, and
   * all three still run.
   */
  private static <T> boolean testAll(
      String name, HashMap<String, Function<T, Boolean>> handlers, T args) {
    Logger.warn(logTag, ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}) + name);

    boolean result = false;

    for (String id : handlers.keySet()) {
      Function<T, Boolean> callback = handlers.get(id);

      if (callback != null) {
        try {
          // A callback that returns null makes booleanValue throw NullPointerException, which the
          // catch logs, so that callback counts as false.
          if (callback.apply(args).booleanValue()) {
            result = true;
          }
        } catch (Exception ex) {
          Logger.error(logTag, ByteStringDecoder.decodeWithSeed(new byte[] {}, (byte) -70, new byte[] {}) + name + ByteStringDecoder.decodeSeedLast(new byte[] {}, new byte[] {}, (byte) -70) + ex.getMessage());
        }
      }
    }

    return result;
  }
}
