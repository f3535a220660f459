/*
 * Wraps an org.json JSONObject so that callers never hold a null object or handle JSONException.
 * Each constructor and setJson fall back to an empty object. Reads use opt lookups, which return
 * defaults for missing or mistyped keys. Put methods swallow errors and return this, so calls can
 * be chained.
 */
package valroLix.buttonsRefactoringConn.cache;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonWrapper {
    private JSONObject json = null;

    public JsonWrapper() {
        json = new JSONObject();
    }

    /**
     * Malformed text gives an empty wrapper, so a parse failure looks the same as an empty object.
     */
    public JsonWrapper(String str) {
        try {
            json = new JSONObject(str);
        } catch (JSONException e) {
            json = new JSONObject();
        }
    }

    public JsonWrapper(JSONObject jsonObject) {
        if (jsonObject != null) {
            json = jsonObject;
        } else {
            json = new JSONObject();
        }
    }


    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject object) {
        if (object != null) {
            json = object;
        } else {
            json = new JSONObject();
        }
    }

    public boolean isEmpty() {
        if (json.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * A missing key or a value that is not an object gives an empty wrapper rather than null, so
     * chained calls such as getNested("a").getNested("b") cannot fail on null.
     */
    public JsonWrapper getNested(String name) {
        JSONObject o = json.optJSONObject(name);
        return new JsonWrapper(o);
    }

    /**
     * Unlike getNested, this returns null when the key is absent or does not hold an object.
     */
    public JSONObject getJsonObject(String name) {
        JSONObject o = json.optJSONObject(name);
        return o;
    }

    public JSONArray getJsonArray(String name) {
        JSONArray a = json.optJSONArray(name);
        return a;
    }

    public double getDouble(String name, double defaultDouble) {
        return json.optDouble(name, defaultDouble);
    }

    /**
     * NaN marks a missing or non-numeric value; test the result with Double.isNaN, because NaN
     * never equals itself.
     */
    public double getDouble(String name) {
        double defaultDouble = Double.NaN;
        return json.optDouble(name, defaultDouble);
    }

    public String getString(String name, String defaultString) {
        return json.optString(name, defaultString);
    }

    /**
     * When the key is missing, optString without a default returns the empty string.
     */
    public String getString(String name) {
        return json.optString(name);
    }

    public long getLong(String name, int defaultLong) {
        return json.optLong(name, defaultLong);
    }

    /**
     * A missing or non-numeric key reads as 0, the same as a stored 0; use has to tell the two
     * apart.
     */
    public long getLong(String name) {
        long defaultLong = 0;
        return json.optLong(name, defaultLong);


    }

    public int getInt(String name, int defaultInt) {
        return json.optInt(name, defaultInt);
    }

    public int getInt(String name) {
        int defaultInt = 0;
        return json.optInt(name, defaultInt);
    }

    public boolean getBoolean(String name, boolean defaultBoolean) {
        return json.optBoolean(name, defaultBoolean);
    }

    public boolean getBoolean(String name) {
        boolean defaultBoolean = false;
        return json.optBoolean(name, defaultBoolean);
    }

    public Object get(String name) {
        return json.opt(name);
    }

    public Object remove(String name) {
        return json.remove(name);
    }

    public boolean has(String name) {
        return json.has(name);
    }

    public int length() {
        return json.length();
    }

    public Iterator<String> keys() {
        return json.keys();
    }

    public JsonWrapper put(String name, boolean value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            // ignored
        }
        return this;
    }


    /**
     * NaN or an infinite value makes put throw JSONException, so the value is dropped and the key
     * keeps its old value.
     */
    public JsonWrapper put(String name, double value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            // ignored
        }
        return this;
    }


    public JsonWrapper put(String name, int value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            // ignored
        }
        return this;
    }


    public JsonWrapper put(String name, long value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            // ignored
        }
        return this;
    }


    /**
     * putOpt does nothing when the name or the value is null, so putting null never clears a key;
     * use remove for that.
     */
    public JsonWrapper put(String name, Object value) {
        try {
            json.putOpt(name, value);
        } catch (JSONException e) {
            // ignored
        }
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
