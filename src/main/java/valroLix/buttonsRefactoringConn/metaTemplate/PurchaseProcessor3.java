/*
 * Runnable that settles one purchase, keyed only by the purchase's first product id, against the
 * shared sets and helpers held in static fields of deFa. If the owned set or history set is null,
 * or the product is not owned, or the product is already in the history, it takes the direct path:
 * either it finalises a product listed as unconsumed, or it hands the purchase to the billing
 * helper. Otherwise, if the product is in BillingManager's product map, it starts an asynchronous
 * purchase query. PurchaseQueryListener and then PurchaseResultTask carry that query to its end.
 * Failures are reported through postPurchaseError with code -1.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.util.helpers.Logger;
import valroLix.buttonsRefactoringConn.cache.TextHelper;

import garroLor.Decoder;

class PurchaseProcessor3 implements Runnable {
    final Purchase purchase;
    /**
     * Read only on the unconsumed path, for the subscription state and an optional string field.
     */
    final JSONObject purchaseJson;

    PurchaseProcessor3(Purchase purchase, JSONObject purchaseJson) {
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    public void run() {
        try {

            // Short-circuiting keeps the null checks ahead of each contains call. Owned {"a"} with
            // a null history takes this branch. Owned {"a"} with a non-null history lacking "a"
            // goes to the else branch. An empty product list throws here and lands in the outer
            // catch.
            if (deFa.ownedPurchases == null ||
                    !deFa.ownedPurchases.contains(this.purchase.getProducts().get(0)) ||
                    deFa.purchaseHistory == null ||
                    deFa.purchaseHistory.contains(this.purchase.getProducts().get(0))) {

                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}));

                // With no billing helper the direct path does nothing and posts no error.
                if (null != deFa.billingHelper) {

                    try {

                        Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -110) + (String) this.purchase.getProducts().get(0));

                        // unconsumedProducts is dereferenced without a null check; any exception
                        // in this block is reported by the inner catch.
                        if (deFa.unconsumedProducts.contains(this.purchase.getProducts().get(0))) {

                            Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + (String) this.purchase.getProducts().get(0));

                            boolean awaitStatus = deFa.isSubscriptionActive(this.purchaseJson);
                            // org.json's optString returns an empty string when the key is absent,
                            // which routes to the else branch below.
                            String awaitingSKU = this.purchaseJson.optString(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}));

                            Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + awaitingSKU);

                            if (!TextHelper.isEmpty(awaitingSKU)) {

                                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decode((byte) -110, new byte[]{}, new byte[]{}) + awaitStatus);

                                // The pending value is cleared only when the subscription is
                                // inactive and the field matches the decoded constant.
                                if (!awaitStatus && Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}).equals(awaitingSKU)) {
                                    BillingManager.setPending("");
                                }

                                // A non-empty field with an inactive subscription posts nothing,
                                // but the product is still removed from the unconsumed set below.
                                if (awaitStatus) {
                                    Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + (String) this.purchase.getProducts().get(0));

                                    deFa.postProgramRaw((String) this.purchase.getProducts().get(0), this.purchase.getOrderId(), this.purchase.getDeveloperPayload());
                                    deFa.finishSetup();
                                }
                            } else {
                                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -110) + (String) this.purchase.getProducts().get(0));
                                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + this.purchase.getOrderId());
                                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + this.purchase.getDeveloperPayload());

                                deFa.postProgramRaw((String) this.purchase.getProducts().get(0), this.purchase.getOrderId(), this.purchase.getDeveloperPayload());
                                deFa.finishSetup();
                                Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -110) + (String) this.purchase.getProducts().get(0));
                            }

                            // Removal follows every branch above, so a later run for the same
                            // product goes to handlePurchase instead.
                            deFa.unconsumedProducts.remove(this.purchase.getProducts().get(0));

                            Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}));
                        } else {

                            Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + (String) this.purchase.getProducts().get(0));

                            // Products not marked unconsumed are delegated to the billing helper.
                            deFa.billingHelper.handlePurchase(deFa.activity, this.purchase);
                        }
                    } catch (Exception e) {
                        Logger.info(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), e.getMessage());
                        // getMessage may be null, and it is passed through as is.
                        deFa.postPurchaseError(-1, e.getMessage());
                    }
                }
            } else {
                // The map is raw; its keys are cast to String in the loop, and a non-String key
                // would throw into the outer catch.
                Map productMap = BillingManager.getProductMap();

                for (String s : (Set<String>) productMap.keySet()) {
                    Logger.info(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decode((byte) -110, new byte[]{}, new byte[]{}) + s + Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -110) + (String) productMap.get(s));
                }

                // A product absent from the map ends the run with no error.
                if (productMap.containsKey(this.purchase.getProducts().get(0))) {

                    Logger.info(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}) + (String) this.purchase.getProducts().get(0));

                    // billingHelper is not null-checked on this path, so a null helper surfaces in
                    // the outer catch. A false return is treated as the query not being started,
                    // and the listener is then never involved.
                    if (!deFa.billingHelper.queryPurchases(deFa.activity, new PurchaseQueryListener(this, productMap))) {
                        Logger.warn(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), Decoder.decode((byte) -110, new byte[]{}, new byte[]{}));

                        deFa.postPurchaseError(-1, Decoder.decodeBytes(new byte[]{}, (byte) -110, new byte[]{}));
                    }
                }
            }
        } catch (Exception e) {
            deFa.postPurchaseError(-1, e.getMessage());
            Logger.info(Decoder.decode((byte) -110, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }
}
