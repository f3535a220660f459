/*
 * Turns an object's string-valued fields into a JSON string by reflection. getFieldNames lists the
 * names declared on the object's own class, invokeGetter calls a public no-argument accessor
 * derived from each name, and toJson puts every non-empty string result under its field name.
 * Failures are logged and become null from the helpers, or an empty JSON object from toJson,
 * rather than being thrown.
 */
package valroLix.iteCallback.dialogFir.tpon5;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.imageloader.cache.AppLog;

import garroLor.Decoder;

public class ReflectionJsonUtil {

  private static final String TAG = Decoder.decodeWithSeed(new byte[] {  }, (byte) 0xfe, new byte[] {  });

  // Calls the accessor named by a decoded prefix plus the capitalized field name.
  private static Object invokeGetter(String key, Object obj) {
    try {
      // An empty key throws StringIndexOutOfBoundsException here, caught below; for key "title"
      // the method name becomes the decoded prefix plus "Title".
      String initial = key.substring(0, 1).toUpperCase();
      String getterName = Decoder.decodeWithSeed(new byte[] {  }, (byte) 0xfe,
              new byte[] {  }) + initial + key.substring(1);
      // getMethod finds only public methods, inherited ones included; with no match it throws
      // NoSuchMethodException.
      Method method = obj.getClass().getMethod(getterName, new Class[]{});
      return method.invoke(obj, new Object[]{});
    } catch (Exception e) {
      AppLog.logError(TAG, e.getMessage());
      System.out.println(Decoder.decodeWithLeadingSeed((byte) 0xfe, new byte[] {  }, new byte[] {  }));
      // Any failure, including a missing accessor, yields null, which toJson treats as empty and
      // skips.
      return null;
    }
  }

  // Builds a JSON object of the non-empty string values, keyed by declared field name.
  public static String toJson(Object obj) {
    String result = "";
    JSONObject json = new JSONObject();
    try {
      // Preset to the empty object "{}", so any exception below returns that and discards fields
      // already added.
      result = json.toString();
      // A null array from getFieldNames makes items.length throw NullPointerException, which the
      // catch turns into "{}".
      String[] items = getFieldNames(obj);
      for (int i = 0; i < items.length; i++) {
        // An accessor returning a non-String throws ClassCastException here and ends the whole
        // conversion with "{}"; null and "" values are left out.
        String data = (String)invokeGetter(items[i], obj);
        if (!TextUtils.isEmpty(data)) {
          json.put(items[i], data);
        }
      }
      return json.toString();
    } catch (Exception e) {
      AppLog.logError(TAG, e.getMessage());
    }
    return result;
  }

  /**
   * Returns the names of fields declared on the runtime class itself, static ones included but
   * inherited ones not; the reflection API does not fix the array order.
   */
  private static String[] getFieldNames(Object o) {
    try {
      Field[] fields = o.getClass().getDeclaredFields();
      String[] fieldNames = new String[fields.length];
      for (int i = 0; i < fields.length; i++) {
        fieldNames[i] = fields[i].getName();
      }
      return fieldNames;
    } catch (SecurityException e) {
      AppLog.logError(TAG, e.getMessage());
      System.out.println(e.toString());
      // Only SecurityException is caught; a null argument's NullPointerException propagates to the
      // caller.
      return null;
    }
  }

}
