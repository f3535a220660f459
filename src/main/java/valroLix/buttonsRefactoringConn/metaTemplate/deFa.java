/*
 * Static bridge between app code and Google Play Billing, in which every method and field is
 * static. Public entry points check shared state (the current activity, the Play Services flag and
 * in-progress flags) and then hand the real work to the activity's UI thread through runOnUiThread
 * with small Runnable classes. Results and errors go back to the activity through activity.post,
 * wrapped in task objects whose class tells the kind of outcome. checkPlayServices must succeed
 * and siDot must have set the activity before the other entry points do anything. Purchase
 * recovery runs from checkPurchases to checkStoredPurchase, isSubscriptionActive and
 * processPurchase, and resetState tears the shared state down.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import ralveRia.instPlacement.compileContainer.compositionReferProtocol;
import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.common.util.AppLogger;
import valroLix.buttonsRefactoringConn.cache.TextHelper;
import valroLix.iteCallback.dialogFir.LocalConfig;
import valroLix.iteCallback.dialogFir.cache.CryptoUtil;

import garroLor.Decoder;

/**
 * Static entry points for Google Play Billing.
 * 
 * Work is run on the current activity's UI thread; results are handed
 * back to the activity as posted tasks.
 */
@SuppressLint("NamingConventionWarning")
public class deFa {

    private static final boolean loggingEnabled = true;
    /**
     * Gates postGenericMessage; as a constant true, the timestamped message is always built and
     * logged.
     */
    private static final boolean debugMode = true;
    /**
     * Set by siDot and read by every entry point; the post helpers below dereference it without a
     * null check, so callers must have checked it first.
     */
    static interfaceSliderComposition activity;
    /**
     * Used for queries, consumption and the setup steps; only processPurchase and resetState check
     * it for null, so the other callers need it set beforehand.
     */
    static BillingManager billingHelper;
    private static final String logTag = Decoder.decodeWithSeed(new byte[]{}, (byte) -69, new byte[]{});
    static CountDownLatch setupLatch;
    static boolean restoreInProgress;
    static boolean subscribeInProgress;
    static BillingResult lastBillingResult;

    /**
     * Implemented in native code through JNI; Java declares only the signatures, each taking a
     * result code or strings.
     */
    static native void linkSeBoolean(int i, String date);

    static native void processNestBra(String data, String extra, String token, String sku, String signature);

    static native void breakpointMouseArrow();

    static native void programmerRawCo(String name, String orderId, String key);

    static native void nameBoEvaluate(int i, String str);

    static native void clipboardRe(String data, String extra, String token, String sku);

    static native void moduleMul();

    static native void printPrimitivePa(int i, String date);

    static native void recordsetModifier(int i, String date);

    static native void conModDestructor();

    static native void invPaInt(int i, String date);

    static native void clForwardingCont(int i, String date);

    static boolean initialized = false;
    /**
     * Only checkPlayServices writes it, and only to true; resetState leaves it as it is, so a
     * device that passed the check once stays marked as ready.
     */
    private static boolean servicesAvailable = false;
    /**
     * Set by queCompatibleSubscript before it posts the query and cleared by resetState, so a
     * second query request in between is only logged.
     */
    static boolean queryInProgress = false;
    /**
     * resetState clears this list, purchaseHistory and pendingRecords and sets them to null; the
     * setters below are the way to give them a list again.
     */
    static List<String> ownedPurchases = new ArrayList<>();
    static List<String> purchaseHistory = new ArrayList<>();
    static List<String> pendingRecords = new ArrayList<>();
    /**
     * Filled with the product ids of stored purchases that are still active; reportRestoreState
     * reads its size, and resetState does not touch it.
     */
    static List<String> unconsumedProducts = new ArrayList<>();
    static String placeholderText = "";
    /**
     * Passed to consume by processPurchase and returned by getCurrentPurchaseToken.
     */
    static String currentPurchaseToken = "";
    static boolean historyLoaded = false;
    /**
     * Set when no stored purchase exists; together with historyLoaded and an empty
     * unconsumedProducts it makes reportRestoreState post a restore error.
     */
    static boolean noPurchaseData = false;

    private static final String lookupKeyTwo = Decoder.decodeWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -69);

    private static final String extraKeyPrimary = Decoder.decodeWithSeed(
        new byte[]{},
        (byte) -69,
        new byte[]{});

    private static final String lookupKeyFour = Decoder.decodeWithTrailingSeed(
        new byte[]{},
        new byte[]{},
        (byte) -69);

    private static final String lookupKeyThree = Decoder.decodeWithLeadingSeed(
        (byte) -69,
        new byte[]{},
        new byte[]{});

    /**
     * Picks up the current activity and starts the billing setup on its UI thread.
     * 
     * This method:
     * - Gets the current activity from compositionReferProtocol
     * - Checks the flag set by checkPlayServices()
     * - Sets up the billing client connection
     * - If services are not available, posts an error to activity
     * 
     */
    public static void siDot() {
        AppLogger.warn(logTag, Decoder.decodeWithSeed(
            new byte[]{},
            (byte) -69,
            new byte[]{}));

            // Cast to the bridge's activity type; a current object of another type throws
            // ClassCastException here.
            activity = (interfaceSliderComposition)compositionReferProtocol.getCurrent();
            if (activity == null) {
                AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -69));
                return;
            }
        
            // The flag is set only by checkPlayServices, so that check must run first; otherwise
            // this reports an error even on a device with Play Services.
            if (!servicesAvailable) {
                postResult(-1, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));
                return;
            }
            
            // The activity is known to be non-null at this point, so BillingInitializer is queued
            // on its UI thread.
            activity.runOnUiThread(new BillingInitializer());
    }
    
    /**
     * Checks if Google Play Services are available on this device.
     * This is required for Google Play Billing to function.
     * 
     * @return true if Google Play Services are available, false otherwise
     */
    public static boolean checkPlayServices(interfaceSliderComposition activity) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // Any code other than SUCCESS, for example a missing or outdated service, returns false
        // and leaves the flag unchanged.
        if (resultCode != ConnectionResult.SUCCESS) {
            AppLogger.warn(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));
            return false;
        } else {
            AppLogger.warn(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));
            servicesAvailable = true;
            return true;
        }
    }
    
    /**
     * Initiates a subscription purchase flow for the specified product ID.
     * 
     * @param productId The product ID of the subscription to launch
     * @return true if the purchase flow was posted to the UI thread, false otherwise
     */
    public static boolean poFu(String productId, String accountId) {
        // Services are checked before the activity, so without Play Services false is returned
        // even if no activity is set; accountId is not read here.
        if (!servicesAvailable) {
            AppLogger.warn(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));
            return false;
        }
        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));
            return false;
        } else {
            AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));
            activity.runOnUiThread(new PurchaseFlowStarter(productId));
            // True only means the flow starter was queued on the UI thread, not that a purchase
            // finished.
            return true;
        }
    }
    
    /**
     * Runs the task for the given product ID on the UI thread.
     * 
     * @param productId The product ID to handle
     */
    public static void maConstBuild(String productId) {
        // With no activity the call only logs, because the error helpers would themselves
        // dereference the null activity.
        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));

        } else {
            if (!servicesAvailable) {
                postNotReadyError(-1, Decoder.decodeWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -69));

                return;
            }
            AppLogger.verbose(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));

            activity.runOnUiThread(new RecordProductTask(productId));
        }
    }
    
    /**
     * Queries the purchases the user owns and logs how many were found.
     */
    private static void queryOwnedPurchases() {
        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

            return;
        }
        // queryPurchases returns whether the query could be started; the listener runs later and
        // re-posts its handling to the UI thread.
        boolean initiated = billingHelper.queryPurchases(activity, new PurchasesResponseListener() {
            
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                activity.runOnUiThread(new Runnable() {
                    /**
                     * controls will run on UI/main thread
                     */
                    @Override
                    public void run() {
                        // Logs the full result list through the helper before anything is counted.
                        billingHelper.logQueryResult(billingHelper.resolveContext(activity), Decoder.decodeWithTrailingSeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -94), list);
                        // An empty list ends the handling after a log line, so nothing is reported
                        // to the activity.
                        if (list.size() == 0) {
                            AppLogger.warn(Decoder.decodeWithTrailingSeed(
                                new byte[]{},
                                new byte[]{},
                                (byte) -94), Decoder.decodeWithTrailingSeed(
                                new byte[]{},
                                new byte[]{},
                                (byte) -94));
                            return;
                        }
                        AppLogger.warn(Decoder.decodeWithTrailingSeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -94), Decoder.decodeWithTrailingSeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -94) + list.size() + Decoder.decodeWithLeadingSeed(
                            (byte) -94,
                            new byte[]{},
                            new byte[]{}));
                    }
                });
            }
        });
        // A query that never started is only logged; the caller gets no return value or error
        // task.
        if (!initiated) {
            AppLogger.warn(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));
        }
    }
    
    /**
     * Clears the restore flag and starts the billing helper's product step.
     */
    static void restoreSubscriptions(interfaceSliderComposition activity) {
        // The restore flag is cleared as the step begins, not when the product step finishes.
        restoreInProgress = false;
        postGenericMessage(Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{}));

        // The product step is handed to the helper with a listener that gets its product details
        // result.
        billingHelper.runProductStep(activity, new ProductDetailsListener());
    }
    
    /**
     * Needs a non-null activity; the purchase is handled later by PurchaseProcessor on the
     * activity side.
     */
    static void postPurchase(Purchase purchase) {
        activity.post(new PurchaseProcessor(purchase));
    }
    
    private static void postHistoryRecord(PurchaseHistoryRecord record) {
        activity.post(new PurchaseHistoryProcessor(record));
    }
    
    static String getCurrentPurchaseToken() {
        return currentPurchaseToken;
    }

    /**
     * Empty body; the teardown of the billing state happens in resetState.
     */
    public static void releaseResources() {
    }

    /**
     * Stores the reference it is given and returns it so callers can chain; the raw List type
     * accepts any element type.
     */
    static List setPurchaseHistory(List list) {
        purchaseHistory = list;
        return list;
    }

    static List setOwnedPurchases(List list) {
        ownedPurchases = list;
        return list;
    }

    static void reportRestoreState() {
        AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -69) + noPurchaseData);
        AppLogger.verbose(logTag, Decoder.decodeWithSeed(
            new byte[]{},
            (byte) -69,
            new byte[]{}) + historyLoaded);
        AppLogger.verbose(logTag, Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{}) + unconsumedProducts.size());
        // Example: no stored purchase, history loaded and zero unconsumed products post error -1;
        // one unconsumed product or unloaded history posts nothing.
        if (noPurchaseData && historyLoaded && unconsumedProducts.size() == 0) {
            postPurchaseError(-1, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));
        }
    }

    /**
     * Hands the end of setup to a ModuleMulTask on the activity.
     */
    static void finishSetup() {
        activity.post(new ModuleMulTask());
    }

    static boolean isSubscriptionActive(JSONObject json) {
        long expiryDate;
        long currentDate;
        // A missing or empty expiry field returns false before any parsing.
        if (TextHelper.isEmpty(json.optString(Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{})))) {
            return false;
        }
        currentDate = System.currentTimeMillis();
        // A non-numeric value throws NumberFormatException, which is unchecked and not caught by
        // the JSONException handler in checkStoredPurchase.
        expiryDate = Long.parseLong(json.optString(Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{})));
        AppLogger.debug(logTag, Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{}) + currentDate + Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{}) + expiryDate);
        // The expiry is compared as milliseconds since the epoch, the unit of currentTimeMillis,
        // and the test is strict: now 1000 with expiry 1500 is active, but 1500 against 1500 is
        // expired.
        if (currentDate < expiryDate) {
            return true;
        }
        return false;
    }

    static void checkStoredPurchase(interfaceSliderComposition activity) {
        postGenericMessage(Decoder.decodeWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -69));

        // Reads the purchase JSON that BillingManager keeps locally; an empty or missing value
        // takes the final else branch.
        String storedPurchase = BillingManager.readStoredPurchase();
        if (!TextHelper.isEmpty(storedPurchase)) {
            String orderId;
            String json;
            try {
                json = storedPurchase;
                JSONObject input = new JSONObject(json);
                // The order id is cut by trimOrderId and the result is written back into the JSON
                // before the Purchase is built from it.
                orderId = trimOrderId(input);
                input.put(Decoder.decodeWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -69), orderId);
                AppLogger.debug(logTag, Decoder.decodeWithLeadingSeed(
                    (byte) -69,
                    new byte[]{},
                    new byte[]{}) + input.toString());
                // Built from the stored JSON alone, with an empty signature.
                Purchase product = new Purchase(input.toString(), "");
                // An active subscription adds its products to unconsumedProducts and is posted as
                // recovered; an expired one goes on to be consumed.
                if (isSubscriptionActive(input)) {
                    unconsumedProducts.addAll(product.getProducts());
                    postProcessPurchaseRecovered(product, json);
                } else {
                    AppLogger.warn(logTag, Decoder.decodeWithSeed(
                        new byte[]{},
                        (byte) -69,
                        new byte[]{}) + product.getProducts().size());
                    if (product.getProducts() != null && product.getProducts().size() != 0) {
                        interfaceSliderComposition activity2 = activity;
                        // Only the first product id is passed on, together with the purchase's
                        // original JSON.
                        processPurchase(activity2, product, (String) product.getProducts().get(0), product.getOriginalJson());
                    } else {
                        postPurchaseError(-1, Decoder.decodeWithTrailingSeed(
                            new byte[]{},
                            new byte[]{},
                            (byte) -69));
                    }
                }
            } catch (JSONException e) {
                // A malformed stored JSON is only logged, so no result or error task reaches the
                // activity.
                AppLogger.debug(logTag, e.getMessage());
            }
        } else {
            // Marks the lack of stored data so that reportRestoreState can decide whether to
            // report that nothing was restored.
            noPurchaseData = true;
            reportRestoreState();
        }
    }

    static void loadProductDetails(interfaceSliderComposition activity) {
        // The subscribe flag is cleared before the helper's setup step runs with SetupListener.
        subscribeInProgress = false;
        postGenericMessage(Decoder.decodeWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -69));

        billingHelper.runStep(activity, new SetupListener());
    }

    static String computeAppKey(Activity activity) {
        // Builds a path from the encrypted asset directory plus a suffix, encodes it with
        // CryptoUtil and returns the decrypted asset text.
        return CryptoUtil.decryptAssetText(activity, CryptoUtil.buildEncodedPath(LocalConfig.getEncryptedAssetDir(activity) + Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{})));
    }

    public static void constantMouse(String jsonData, String signature) throws JSONException {
        // Services are checked before the activity; both failures only log and return without
        // posting.
        if (!servicesAvailable) {
            AppLogger.warn(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));

            return;
        }
        if (activity == null) {
            AppLogger.info(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));

            return;
        }
        try {
            AppLogger.warn(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}) + jsonData);
            AppLogger.warn(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}) + signature);

            // The JSON comes from the caller; a parse failure goes to the catch below as an error
            // task, not as the declared JSONException.
            JSONObject jsonObject = new JSONObject(jsonData);
            String productId = trimOrderId(jsonObject);
            AppLogger.warn(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}) + productId);

            // The trimmed order id is written back into the JSON, so the Purchase is built from
            // the changed text with the caller's signature.
            jsonObject.put(Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69), productId);
            Purchase purchase = new Purchase(jsonObject.toString(), signature);

            AppLogger.warn(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}) + purchase.getProducts().toString());

            // A purchase with no products is reported as error -1 and never reaches the UI thread.
            if (purchase.getProducts().size() == 0) {
                postGenericError(-1, Decoder.decodeWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -69));

                return;
            }
            // PurchaseProcessor3 gets both the Purchase and the changed JSON object.
            activity.runOnUiThread(new PurchaseProcessor3(purchase, jsonObject));
        }catch (Exception e) {
            // Any exception, parsing included, is posted with its message, which can be null.
            postGenericError(-1, e.getMessage());
            AppLogger.debug(logTag, e.getMessage());
        }
    }

    /**
     * Cuts the value at the last occurrence of a separator and keeps the part before it; a value
     * A<sep>B<sep>C gives A<sep>B.
     */
    static String trimOrderId(JSONObject object) {
        String orderId = object.optString(Decoder.decodeWithTrailingSeed(
            new byte[]{},
            new byte[]{},
            (byte) -69));
        // With no separator the value is returned unchanged; a missing key gives optString's empty
        // string.
        if (orderId.lastIndexOf(Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{})) > -1) {
            return orderId.substring(0, orderId.lastIndexOf(Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{})));
        }
        return orderId;
    }

    static void postProcessPurchaseRecovered(Purchase purchase, String purchaseJson) {
        // The recovered purchase and its raw JSON go to PurchaseProcessTask on the activity.
        activity.post(new PurchaseProcessTask(purchase, purchaseJson));
    }

    /**
     * Starts the query for available subscriptions on the UI thread,
     * unless one is already in progress.
     */
    public static void queCompatibleSubscript() {
        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));

            return;
        }
        if (!servicesAvailable) {
            postErrorResult(-1, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

        } else if (queryInProgress) {
            AppLogger.verbose(logTag, Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}));

        } else {
            // The flag is raised before the launcher is posted, so a second call made before it
            // runs only logs.
            queryInProgress = true;
            AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

            activity.runOnUiThread(new ThreadLauncher());
        }
    }

    /**
     * Activity result hook; the intent is not processed and false is always returned.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        return false;
    }

    /**
     * Empty body; stopping the activity does not end the billing connection.
     */
    public static void onStop() {
    }

    public static void resetState() {
        AppLogger.verbose(logTag, Decoder.decodeWithLeadingSeed(
            (byte) -69,
            new byte[]{},
            new byte[]{}));

        // A local copy is used so the null check and the later calls see the same helper.
        BillingManager billingManager = billingHelper;
        if (billingManager != null) {
            try {
                if (activity == null) {
                    AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                        new byte[]{},
                        new byte[]{},
                        (byte) -69));

                } else {
                    // A failed disconnect is only logged, and the singleton is still cleared
                    // afterwards.
                    billingManager.disconnect(activity);                    
                }
            } catch (Exception e) {
                AppLogger.debug(logTag, e.getMessage());
            }
            BillingManager.clearInstance();
        }
        // The lists are emptied and then set to null, so code that adds to them afterwards throws
        // NullPointerException until a setter assigns a new list.
        if (ownedPurchases != null) {
            ownedPurchases.clear();
            ownedPurchases = null;
        }
        if (pendingRecords != null) {
            pendingRecords.clear();
            pendingRecords = null;
        }
        if (purchaseHistory != null) {
            purchaseHistory.clear();
            purchaseHistory = null;
        }
        // initialized and queryInProgress go back to false; servicesAvailable and
        // unconsumedProducts keep their values.
        initialized = false;
        queryInProgress = false;
    }

    static void postEmptyUpdate() {
        activity.post(new DebugBreakTask());
    }

    static void checkPurchases(interfaceSliderComposition activity) {
        // verifyPurchases returns whether the check started; when it did not, the stored purchase
        // is examined instead.
        boolean started = billingHelper.verifyPurchases(activity, new PurchaseContext(activity));

        if (!started) {
            checkStoredPurchase(activity);
        }
    }

    static void processPurchase(interfaceSliderComposition activity, Purchase purchase, String productId, String purchaseJson) {
        AppLogger.debug(logTag, Decoder.decodeWithSeed(
            new byte[]{},
            (byte) -69,
            new byte[]{}));

        try {
            if (billingHelper != null) {
                // The consume call uses the shared currentPurchaseToken, and PurchaseVerifier gets
                // the product id, purchase and JSON to handle the result.
                billingHelper.consume(currentPurchaseToken, new PurchaseVerifier(activity, productId, purchase, purchaseJson));
            } else {
                postPurchaseError(-1, Decoder.decodeWithTrailingSeed(
                    new byte[]{},
                    new byte[]{},
                    (byte) -69));

            }
        } catch (Exception e) {
            // An exception from the helper is reported as error -1 with its message.
            postPurchaseError(-1, e.getMessage());
            AppLogger.debug(logTag, e.getMessage());
        }
    }

    private static String currentTimestamp() {
        Date currentTime = new Date();
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe, so no
        // instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(Decoder.decodeWithSeed(
            new byte[]{},
            (byte) -69,
            new byte[]{}));

        return dateFormat.format(currentTime);
    }

    static void postGenericMessage(String message) {
        if (debugMode) {
            // The pattern is filled with the timestamp first and the message second, using the
            // default locale.
            String msg = String.format(Locale.getDefault(), Decoder.decodeWithSeed(
                new byte[]{},
                (byte) -69,
                new byte[]{}), currentTimestamp(), message);
            AppLogger.debug(logTag, msg);
        }
    }

    static void requestProductDetails(interfaceSliderComposition activity) {
        // loadDetails returns false when the request could not start, and that case is reported as
        // a purchase error.
        boolean connected = billingHelper.loadDetails(activity, new RestorePurchasesListener());

        if (!connected) {
            postPurchaseError(-1, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));

        }
    }

    /**
     * Runs the billing refresh on the UI thread of the current activity.
     */
    public static void smartEva() {
        AppLogger.verbose(logTag, Decoder.decodeWithSeed(
            new byte[]{},
            (byte) -69,
            new byte[]{}));

        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

        } else if (servicesAvailable) {
            // The refresh is posted only when an activity exists and Play Services passed the
            // check; otherwise a log line or an error is produced.
            activity.runOnUiThread(new BillingRefresher());
        } else {
            postPurchaseError(-1, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));

        }
    }

    /**
     * Each post helper wraps a code and a message in its own task class, so the activity tells the
     * error kinds apart by type; all of them need a non-null activity.
     */
    static void postResult(int errorCode, String message) {
        activity.post(new ResultReporter(message, errorCode));
    }

    static void postPurchaseError(int code, String message) {
        activity.post(new PrintTask(message, code));
    }

    static void postRecordsetError(int code, String message) {
        activity.post(new RecordsetTask(message, code));
    }

    static void postNotReadyError(int code, String message) {
        activity.post(new NameEvaluateTask(message, code));
    }

    static void postErrorResult(int code, String message) {
        activity.post(new ClForwardTask(message, code));
    }

    /**
     * Carries the product id, order id and developer payload to ProgramRawTask on the activity.
     */
    static void postProgramRaw(String productId, String orderId, String developerPayload) {
        activity.post(new ProgramRawTask(productId, orderId, developerPayload));
    }

    static void postGenericError(int errorCode, String message) {
        activity.post(new GenericErrorTask(message, errorCode));
    }

    /**
     * Hands the product details to ProductDetailsLogger on the activity.
     */
    static void postProductDetails(ProductDetails productDetails) {
        activity.post(new ProductDetailsLogger(productDetails));
    }
    
    /**
     * Records the given product id on the UI thread.
     * 
     * @param productId The product id to record
     */
    public static void registerBit(String productId) {
        // Checks run in order: no activity only logs, missing services post a not-ready error, and
        // only then is the task queued.
        if (activity == null) {
            AppLogger.verbose(logTag, Decoder.decodeWithLeadingSeed(
                (byte) -69,
                new byte[]{},
                new byte[]{}));

        } else if (!servicesAvailable) {
            postNotReadyError(-1, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

        } else {
            AppLogger.verbose(logTag, Decoder.decodeWithTrailingSeed(
                new byte[]{},
                new byte[]{},
                (byte) -69));

            activity.runOnUiThread(new RegisterProductTask(productId));
        }
    }
}
