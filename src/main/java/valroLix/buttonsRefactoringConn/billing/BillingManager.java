/*
 * Keeps one Play Billing client, shared statically, and a list of listeners tagged with the key of
 * the activity that registered them; setup replaces any earlier client and connects anew. Bought
 * purchases from queries reach handlePurchases, which offers each one not yet acknowledged to the
 * listeners. acknowledgePurchase then consumes a purchase when every listener allows buying it
 * again, and acknowledges it otherwise. Purchase states, product id lists and the stored purchase
 * JSON are Gson JSON in the current activity's billing prefs, so while no activity is current,
 * reads give the default and writes are dropped. Subscription checks fetch an OAuth token on one
 * worker thread, then call the Play Developer API on another.
 */
package valroLix.buttonsRefactoringConn.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.cache.AppLogger;
import valroLix.buttonsRefactoringConn.net.http.HttpHelper;
import valroLix.buttonsRefactoringConn.net.http.ResponseListener;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;

import garroLor.Decoder;

/**
 * Wrapper of the Play Billing client: one connection, the listeners that hear its results, the product ids to
 * query, the purchase flows, consuming and acknowledging, the stored purchase data and the server-side
 * verification of subscriptions (OAuth token of the service account, then the Play Developer API).
 */
public class BillingManager {
    /** The product types, in the form the query tasks compare them. */
    static final String INAPP = Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61);
    static final String SUBS = Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{});
    private static final String TAG = Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{});

    private static final String PREFS_NAME = "billing";
    private static final String STATES_KEY = "purchase_states";
    private static final String VERIFIED_KEY = "verified_purchase";

    /** Base of the Play Developer API purchase URLs; a setting so that another server can answer. */
    public static String verifyBaseUrl = "https://androidpublisher.googleapis.com/androidpublisher/v3/applications/";

    /**
     * Static, so all instances and helper tasks share one client; it is null before setup and
     * after disconnect, and the launch and acknowledge paths use it without a check, so they need
     * setup first.
     */
    static BillingClient billingClient;
    static List<String> inAppProductIds = new ArrayList<>();
    static List<String> subscriptionProductIds = new ArrayList<>();
    /**
     * DEBUG gates the debug log and loggingEnabled the error log; both start off.
     */
    static boolean DEBUG = false;
    static boolean loggingEnabled = false;
    static boolean AUTO_ACKNOWLEDGE = true;
    static boolean SKIP_PROCESSING = false;

    private static BillingManager instance;
    /**
     * Holds the listeners of all activities; the ownerId on each lets disconnect drop only one
     * activity's entries and lets callbacks flag whether a listener belongs to the activity that
     * started the step.
     */
    private static final List<BillingListener> listeners = new ArrayList<>();

    private PurchasesUpdateListener purchasesUpdateListener;
    private Activity activity;

    /**
     * Synchronized lazy creation, so concurrent first calls still get one instance.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Drops the singleton and every listener; billingClient and the product id lists stay as they
     * are.
     */
    public static synchronized void clearInstance() {
        instance = null;
        listeners.clear();
    }

    static List<BillingListener> getListeners() {
        // Callers iterate a copy, so a listener that calls setup or disconnect from a callback can
        // change the real list mid-loop.
        return new ArrayList<>(listeners);
    }

    public static void setDebugEnabled(boolean enabled) {
        DEBUG = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setSubscriptionIds(List<String> ids) {
        // Stored by reference, not copied; resolveSku reads it on every call, so later changes the
        // caller makes to the list take effect.
        subscriptionProductIds = ids;
    }

    public static void setOwnedProductIds(List<String> ids) {
        inAppProductIds = ids;
    }

    static void log(String message) {
        if (DEBUG) {
            AppLogger.debug(TAG, message);
        }
    }

    static void logError(String message) {
        if (loggingEnabled) {
            AppLogger.error(TAG, message);
        }
    }

    /** Registers the listener under this activity's key and connects the client, in place of an earlier setup. */
    public BillingManager setup(Activity activity, BillingListener listener) {
        // disconnect first ends any existing client and removes this activity's earlier listeners,
        // so repeated setup by one activity leaves only its newest listener.
        disconnect(activity);
        this.activity = activity;
        String ownerId = getBillingKey(activity);
        // The listener is tagged before it is added; disconnect and the per-listener flags compare
        // against this tag.
        listener.ownerId = ownerId;
        listeners.add(listener);
        purchasesUpdateListener = new PurchasesUpdateListener(this);
        purchasesUpdateListener.currentProductId = ownerId;
        billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdateListener).enablePendingPurchases().build();
        // Connecting is asynchronous; the connection listener gets the owner id to report its
        // result to.
        billingClient.startConnection(new BillingConnectionListener(this, ownerId));
        return this;
    }

    /** Keeps the activity the later restores and queries work for. */
    public BillingManager restoreInProgress(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Ends the connection and drops the listeners of this activity. */
    public void disconnect(Activity activity) {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        String ownerId = getBillingKey(activity);
        // An explicit iterator allows removal while walking the list; activities of one class
        // share a key, so this also drops listeners of another live instance of that class.
        for (Iterator<BillingListener> it = listeners.iterator(); it.hasNext(); ) {
            if (ownerId.equals(it.next().ownerId)) {
                it.remove();
            }
        }
    }

    public String getBillingKey(Activity activity) {
        // The key is the class name, e.g. two instances of the same activity class get the same
        // key.
        return activity.getClass().getName();
    }

    public String resolveContext(Activity activity) {
        return getBillingKey(activity);
    }

    // ---- persistence: the billing file of the current activity's prefs ----

    static String readPref(String key, String defValue) {
        // Resolves the current activity at each call rather than keeping one, so a read needs some
        // activity to be current.
        Activity current = compositionReferProtocol.getCurrent();
        return current == null ? defValue : current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    static void writePref(String key, String value) {
        Activity current = compositionReferProtocol.getCurrent();
        if (current != null) {
            current.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }

    public static List<String> loadProductIds(String key) {
        // Gson yields null for an empty stored value, hence the fallback to a new empty list.
        List<String> ids = new Gson().fromJson(readPref(key, ""), new StringListTypeToken().getType());
        return ids == null ? new ArrayList<>() : ids;
    }

    public static void saveStrings(String key, List<String> ids) {
        writePref(key, new Gson().toJson(ids));
    }

    public static void saveList(String key, List<String> ids) {
        saveStrings(key, ids);
    }

    /** Purchase token to state (e.g. pending), kept in the prefs store. */
    public static Map<String, String> getPurchaseStates() {
        // Same null fallback, giving a new empty HashMap when nothing is stored.
        Map<String, String> map = new Gson().fromJson(readPref(STATES_KEY, ""),
                new TypeToken<Map<String, String>>() { }.getType());
        return map == null ? new java.util.HashMap<>() : map;
    }

    public static Map<String, String> loadTokenStates() {
        return getPurchaseStates();
    }

    public static void savePurchaseStates(Map<String, String> states) {
        writePref(STATES_KEY, new Gson().toJson(states));
    }

    public static void saveTokenStates(Map<String, String> states) {
        savePurchaseStates(states);
    }

    /** The verified subscription JSON ("" when none). */
    public static String readStoredPurchase() {
        return readPref(VERIFIED_KEY, "");
    }

    public static String getSavedPurchaseJson() {
        return readStoredPurchase();
    }

    public static void setUserId(String json) {
        writePref(VERIFIED_KEY, json);
    }

    /**
     * Writes the same key as setUserId, so it replaces any stored verified JSON.
     */
    public static void setPending(String json) {
        setUserId(json);
    }

    public static Map<String, String> getProductMap() {
        return PurchaseCache.load();
    }

    public static void refreshOwned(Map<String, String> map) {
        PurchaseCache.save(map);
    }

    // ---- queries ----

    void queryInAppProducts(String ownerId) {
        // The task's run is called directly on the caller's thread, not on a new thread.
        new LoggingProductQueryTask(this, ownerId, INAPP).run();
    }

    void querySubscriptions(String ownerId) {
        new LoggingProductQueryTask(this, ownerId, SUBS).run();
    }

    public void runProductStep(Activity activity, BillingListener listener) {
        new ProductQueryTask(this, listener, INAPP).run();
    }

    public void runStep(Activity activity, BillingListener listener) {
        new ProductQueryTask(this, listener, SUBS).run();
    }

    public void queryProductDetails(Activity activity, String productType, String productId, ProductDetailsResponseListener listener) {
        new ProductDetailsQueryTask(this, productId, productType, listener).run();
    }

    void queryPurchasesAsync(String ownerId, PurchasesResponseListener listener) {
        if (billingClient != null) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(INAPP).build(), listener);
        }
    }

    private boolean queryOwned(String productType, PurchasesResponseListener listener) {
        // Returns false when the client is missing or not ready, meaning no query started and the
        // listener will not hear back.
        if (billingClient == null || !billingClient.isReady()) {
            return false;
        }
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(productType).build(), listener);
        return true;
    }

    public boolean queryPurchases(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(SUBS, listener);
    }

    public boolean verifyPurchases(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(SUBS, listener);
    }

    public boolean loadDetails(Activity activity, PurchasesResponseListener listener) {
        return queryOwned(INAPP, listener);
    }

    /** Hands each bought purchase that is not finished yet to the listeners' delivery hook; the engine's
     *  confirmation of the delivery finishes it. */
    void handlePurchases(String ownerId, String productType, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only bought, unacknowledged purchases qualify; pending ones wait until Play reports
            // them bought. Each listener gets a flag telling whether its key matches ownerId.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                for (BillingListener listener : getListeners()) {
                    listener.shouldAcknowledge(purchase, ownerId.equals(listener.ownerId));
                }
            }
        }
    }

    /** Finishes each bought purchase of a query: consumables are consumed, the others acknowledged. */
    void processQueryResult(String ownerId, String productType, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Already acknowledged purchases are passed on too, so a consumable that was
            // acknowledged earlier can still be consumed.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                acknowledgePurchase(ownerId, purchase);
            }
        }
    }

    public void logQueryResult(String ownerId, String productType, List<Purchase> purchases) {
        processQueryResult(ownerId, productType, purchases);
    }

    /** Finishes a purchase whose delivery the engine confirmed. */
    public void handlePurchase(Activity activity, Purchase purchase) {
        acknowledgePurchase(getBillingKey(activity), purchase);
    }

    /** Hands a restored purchase to the listeners for delivery. */
    void handlePurchase(Activity activity, Purchase purchase, String offerId) {
        for (BillingListener listener : getListeners()) {
            listener.onPurchase(purchase);
        }
    }

    /** A purchase the engine confirmed that Play still holds: finish it. */
    public void onAlreadyOwned(Activity activity, Purchase purchase) {
        handlePurchase(activity, purchase);
    }

    // ---- flows ----

    public String resolveSku(String productId) {
        // Any id not in the subscription list counts as in-app; e.g. an id missing from both lists
        // is bought as in-app.
        return subscriptionProductIds.contains(productId) ? SUBS : INAPP;
    }

    String findProductType(String productId) {
        return resolveSku(productId);
    }

    public String updateRotationLayout(String productId) {
        return resolveSku(productId);
    }

    private static QueryProductDetailsParams detailsParams(String productId, String productType) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    public void launchPurchaseFlow(Activity activity, String productId) {
        String ownerId = getBillingKey(activity);
        // Results of the flow are credited to this activity through the update listener's
        // currentProductId, which exists only after setup.
        purchasesUpdateListener.currentProductId = ownerId;
        String productType = resolveSku(productId);
        billingClient.queryProductDetailsAsync(detailsParams(productId, productType),
                new ProductDetailsLauncher(this, productType, activity, ownerId));
    }

    public void launchReplaceFlow(Activity activity, Purchase oldPurchase, String productId) {
        purchasesUpdateListener.currentProductId = getBillingKey(activity);
        billingClient.queryProductDetailsAsync(detailsParams(productId, SUBS),
                new PurchaseFlowListener(this, oldPurchase, activity, productId));
    }

    /** In-app buy: finishes what Play still holds, then starts the flow for the product. */
    public void checkOwnedProduct(Activity activity, String productId) {
        // The owned query and the details query run concurrently, and nothing here orders their
        // callbacks.
        queryOwned(INAPP, new QueryPurchasesListener(this, activity));
        launchPurchaseFlow(activity, productId);
    }

    /** Consumes the purchase if every listener allows buying it again, else acknowledges it. */
    void acknowledgePurchase(String ownerId, Purchase purchase) {
        // It starts true, and any single refusal makes it false, so consuming needs every
        // listener's consent; with no listeners, the purchase is consumed.
        boolean consumable = true;
        for (BillingListener listener : getListeners()) {
            if (!listener.isPurchaseAllowed(ownerId, purchase, ownerId.equals(listener.ownerId))) {
                consumable = false;
            }
        }
        if (!consumable) {
            acknowledgeIfNeeded(ownerId, purchase);
            return;
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new ConsumeListener(this, ownerId, purchase));
    }

    void acknowledgeIfNeeded(String ownerId, Purchase purchase) {
        // A purchase already acknowledged needs no call.
        if (purchase.isAcknowledged()) {
            return;
        }
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new PurchaseAcknowledgeListener(this, ownerId, purchase));
    }

    // ---- verification ----

    /** Fetches an access token for the service-account JSON off the main thread. */
    public void resolveToken(String serviceAccountJson, ResultCallback callback) {
        // Each call starts its own thread running AccessTokenFetcher.
        new Thread(new AccessTokenFetcher(this, serviceAccountJson, callback)).start();
    }

    public void consume(String serviceAccountJson, ResultCallback callback) {
        resolveToken(serviceAccountJson, callback);
    }

    public void lastRotation(String serviceAccountJson, ResultCallback callback) {
        resolveToken(serviceAccountJson, callback);
    }

    /** Asks the Play Developer API for the subscription purchase, off the main thread; the listener gets the JSON. */
    public static void verifyPurchase(Activity activity, String productId, String purchaseToken, String accessToken,
                                      ResponseListener listener) throws IOException {
        // E.g. product sub1, token abc and access token xyz give base + package +
        // /purchases/subscriptions/sub1/tokens/abc?access_token=xyz.
        String url = verifyBaseUrl + activity.getPackageName() + "/purchases/subscriptions/" + productId
                + "/tokens/" + purchaseToken + "?access_token=" + accessToken;
        new Thread(() -> {
            String body;
            try {
                // The listener is called on this worker thread; an IOException is reported as code
                // -1 with the exception message, and onSuccess is then skipped.
                body = HttpHelper.getTextWithCharset(url, "", "UTF-8");
            } catch (IOException e) {
                listener.onError(-1, e.getMessage());
                return;
            }
            listener.onSuccess(body);
        }).start();
    }

    /** The first object with every field of the second put over it. */
    public static JSONObject mergeJson(JSONObject first, JSONObject second) throws JSONException {
        // Copies first through its JSON text, so the caller's object is left unchanged; keys in
        // second win, e.g. {a:1,b:2} merged with {b:3} gives {a:1,b:3}.
        JSONObject merged = new JSONObject(first.toString());
        for (Iterator<String> keys = second.keys(); keys.hasNext(); ) {
            String key = keys.next();
            merged.put(key, second.get(key));
        }
        return merged;
    }
}
