package valroLix.buttonsRefactoringConn.billing;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Purchases delivered to the game but not yet finished: product id to purchase JSON, kept in the billing prefs.
 */
public class PurchaseCache {
    private static final String KEY = "purchase_cache";

    public static Map<String, String> load() {
        Map<String, String> map = new Gson().fromJson(BillingManager.readPref(KEY, ""),
                new TypeToken<Map<String, String>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public static void save(Map<String, String> map) {
        BillingManager.writePref(KEY, new Gson().toJson(map));
    }
}
