/*
 * Static entry points for reporting events. Most public methods look up the current activity
 * through compositionReferProtocol and post a small Runnable task to its UI thread, and they do
 * nothing when no activity is present. slotInt differs: without an activity it appends the entry
 * to a JSON queue stored as text in ConfigStore. initialize later replays that queue through
 * flushCache once an activity exists. initialize also does its one-time setup behind the started
 * flag, and startTimes is shared with DurationReportTask.
 */
package valroLix.soForward.escapeItDevice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.imageloader.cache.Logger;
import valroLix.buttonsRefactoringConn.imageloader.prefs.ConfigStore;
import valroLix.buttonsRefactoringConn.imageloader.tracker.ActivityTracker;
import valroLix.buttonsRefactoringConn.common.ui.ExitListener;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.DialogCallback;
import valroLix.iteCallback.dialogFir.analytics.CallbackRegistry;
import valroLix.iteCallback.dialogFir.analytics2.AnalyticsInitializer;
import valroLix.iteCallback.dialogFir.analytics2.CallbackDispatcher;

import decoder.ByteStringDecoder;

public class incQualified {
   /**
    * Tag passed to most log calls in this class.
    */
   private static final String logTag = ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{});
   /**
    * Set by the first initialize call that finds an activity; later calls log an error and skip
    * the setup.
    */
   private static boolean started = false;
   /**
    * Package-visible so the tasks in this package can use it; DurationReportTask compares its
    * values with System.currentTimeMillis, so they are epoch milliseconds.
    */
   static Map<String, Long> startTimes = new HashMap<>();
   /**
    * Registered with ActivityTracker once, inside initialize.
    */
   private static ExitListener sessionListener = new ActivityExitListener();
   /**
    * Installed into LocalConfig once, inside initialize.
    */
   private static DialogCallback appDialogCallback = new AppDialogEventCallback();
   /**
    * Guard for initOnce; because that method is synchronized, its body runs at most once even with
    * concurrent callers.
    */
   private static boolean initDone = false;

   // Stores the entry so it can be delivered once an activity is available.
   private static void queuePending(String id, String targetClass) {
      // Reads the whole stored JSON text; the default "" means nothing has been queued yet.
      String data = ConfigStore.getString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), "");
      Logger.warn(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), data);

      try {
         // Empty data starts a fresh object. Malformed data throws JSONException, which is caught
         // below, so this entry is dropped and the store is left unchanged.
         JSONObject json = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
         JSONArray queue;
         // Either reuses the stored array or attaches a new one to the object before appending, so
         // json.toString below includes the new entry in both cases.
         if (json.has(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75))) {
            queue = json.getJSONArray(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
         } else {
            queue = new JSONArray();
            json.put(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75), queue);
         }

         JSONObject entry = new JSONObject();
         entry.put(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), id);
         entry.put(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), targetClass);
         // Each entry also carries a timestamp from LocalConfig.
         entry.put(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75), LocalConfig.getCurrentTimestamp());
         Logger.warn(ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{}), entry.toString());
         queue.put(entry);
         // The whole object is written back, so entries build up across calls until flushCache
         // clears the store.
         ConfigStore.putString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), json.toString());
      } catch (JSONException e) {
         Logger.info(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}) + e.getMessage());
      }

   }

   // Replays the stored entries and clears the stored queue.
   private static void flushCache() {
      // Without a current activity, the stored queue is left in place for a later call.
      Activity act = compositionReferProtocol.getCurrentActivity();
      if (act == null) {
         Logger.info(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
      } else {
         String data = ConfigStore.getString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), "");
         Logger.warn(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), data);
         // Empty data skips parsing but still reaches the clearing write at the end of this
         // branch.
         if (!TextUtils.isEmpty(data)) {
            JSONArray queue = null;

            try {
               // A parse failure leaves queue null, so nothing is replayed, but the store is still
               // cleared afterwards.
               JSONObject json = new JSONObject(data);
               if (json.has(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75))) {
                  queue = json.getJSONArray(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
               }
            } catch (JSONException e) {
               Logger.info(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75) + e.getMessage());
            }

            if (queue != null) {
               for(int i = 0; i < queue.length(); ++i) {
                  JSONObject item = queue.optJSONObject(i);
                  Logger.warn(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75), item.toString());
                  item.optString(ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
                  String id = item.optString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}));
                  String className = item.optString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}));
                  // Each stored entry is resent through slotInt, with the class name appended to a
                  // fixed prefix to form the label.
                  slotInt(id, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{}) + className);
               }
            }
         }

         // Clearing runs after the replay, whether or not the data parsed or held any entries.
         ConfigStore.putString(ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}), "");
      }
   }

   /**
    * Posts ActivityInitTask for the current activity; with no activity nothing happens.
    */
   public static void prepareActivity() {
      Logger.warn(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ActivityInitTask(activity));
      }
   }

   public static void batchHand(String id, int index) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         // As in the other posting methods, the task runs later on the UI thread, so its effects
         // are not visible when this method returns.
         activity.runOnUiThread(new CountEventTask(id, index));
      }
   }

   public static void byteOverBandwidth(String id, String label) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new NamedEventTask(id, label));
      }
   }

   /**
    * Needs a current activity. AnalyticsInitializer.initialize runs on every call that finds one,
    * before the started check, while the rest of the setup runs only once.
    */
   public static void initialize() {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         AnalyticsInitializer.initialize();
         Logger.warn(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{}));
         if (started) {
            Logger.error(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}));
         } else {
            started = true;
            CallbackDispatcher.onActivityStarted(activity);
            ActivityTracker.getInstance().addExitListener(sessionListener);
            LocalConfig.setAppDialogCallback(appDialogCallback);
            // The replay comes after started is set and the listener and callback are registered.
            // Replayed slotInt calls find an activity and post tasks instead of queueing again.
            flushCache();
         }
      }
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void feScreenByte() {
   }

   /**
    * Ignores value and always returns the empty string; the result of getContext is discarded.
    */
   public static String ignoreString(String value) {
      interfaceSliderComposition.getContext();
      return "";
   }

   /**
    * Writes value to ConfigStore under one fixed key.
    */
   public static void saveFlag(Activity activity, boolean value) {
      String key = ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{});
      ConfigStore.putBoolean(key, value);
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void levelNatiBorder() {
   }

   public static void linOperator(String id, String label) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ErrorEventTask(id, label));
      }
   }

   public static void macrLoo(String id) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new TimestampTask(id));
      }
   }

   public static void memoryServer(String id) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new DurationReportTask(id));
      }
   }

   /**
    * Runs at once on the calling thread, without the activity check the posting methods use.
    */
   public static void recordEvent(String event, String id, String label, Double value, String message) {
      CallbackRegistry.publishEntry(event, id, label, value, message);
   }

   public static void onResumeTrack() {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ActivityStartTask(activity));
      }
   }

   @SuppressLint({"NamingConventionWarning"})
   public static void ordCoGlob() {
   }

   /**
    * Delegates to initOnce.
    */
   static void ensureInit(Activity activity) {
      initOnce(activity);
   }

   /**
    * A null argument only logs. Otherwise initialize runs, and it checks the current activity from
    * compositionReferProtocol, not this argument, so a non-null argument does not guarantee that
    * setup happens.
    */
   public static void onActivityCreated(Activity activity) {
      Logger.warn(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{}));
      if (activity == null) {
         Logger.info(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
      } else {
         initialize();
      }
   }

   public static void paneMe(String message) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ReportTask(message));
      }
   }

   /**
    * Synchronized on the class, so the flag check and set cannot interleave; after the first call
    * this method does nothing.
    */
   private static synchronized void initOnce(Activity activity) {
      if (!initDone) {
         initDone = true;
         Logger.info(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}));
         Logger.info(logTag, ByteStringDecoder.decodeWithLeadingSeed((byte)75, new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Posts ActivityStopTask on the current activity's UI thread; the task itself is given no
    * activity.
    */
   public static void returnIterateMemory() {
      Logger.verbose(logTag, ByteStringDecoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)75));
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ActivityStopTask());
      }
   }

   /**
    * With an activity, the entry is posted as an EventDispatchTask. Without one, it is stored
    * through queuePending so that flushCache can resend it later.
    */
   public static void slotInt(String id, String label) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new EventDispatchTask(activity, id, label));
      } else {
         Logger.verbose(logTag, ByteStringDecoder.decodeWithSeed(new byte[]{}, (byte)75, new byte[]{}));
         queuePending(id, label);
      }
   }

   public static void specializationBuil(String id) {
      Activity activity = compositionReferProtocol.getCurrentActivity();
      if (activity != null) {
         activity.runOnUiThread(new ScreenEventTask(id));
      }
   }

   public static void tasImplicitSi(boolean enable) {
   }

   /**
    * Two synchronous calls in a fixed order, message first and then count; length is passed
    * through as given, not computed from value.
    */
   public static void dispatchValue(String value, int length) {
      CallbackRegistry.dispatchMessage(value);
      CallbackRegistry.dispatchCountValue(length);
   }
}
