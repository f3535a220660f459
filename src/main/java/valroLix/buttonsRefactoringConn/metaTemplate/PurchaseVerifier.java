/*
 * Verifies a purchase with a server in two steps. The first step's result is stored in
 * deFa.placeholderText and sent to BillingManager.verifyPurchase with the product ID and purchase
 * token. The server reply is merged into the local purchase JSON, the products are recorded as
 * unconsumed, an active subscription is posted as recovered, and the restore state is reported. A
 * failure at any step goes to deFa.postPurchaseError, with -1 when there is no server code.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.billing.ResultCallback;
import valroLix.buttonsRefactoringConn.net.http.ResponseListener;
import valroLix.buttonsRefactoringConn.common.log.Logger;

import garroLor.Decoder;

class PurchaseVerifier implements ResultCallback {
    final interfaceSliderComposition composition;
    final String productId;
    final Purchase purchase;
    final String purchaseJson;

    PurchaseVerifier(interfaceSliderComposition composition, String productId, Purchase purchase, String purchaseJson) {
        this.composition = composition;
        this.productId = productId;
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override // valroLix.buttonsRefactoringConn.billing.ResultCallback
    public void onSuccess(String result) {
        // The result is stored in shared state first, so the log line and verifyPurchase both read
        // the same value, and it stays there after this call.
        deFa.placeholderText = result;
        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + deFa.placeholderText);
        // Exceptions thrown while building or sending the request land in the outer catch and are
        // reported with code -1.
        try {
            BillingManager.verifyPurchase(this.composition, this.productId, this.purchase.getPurchaseToken(), deFa.placeholderText, new ResponseListener() {
                @Override // valroLix.buttonsRefactoringConn.common.http.HttpCallback
                public void onSuccess(String data) {
                    JSONObject merged;
                    try {
                        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]) + data);
                        JSONObject response = new JSONObject(data);
                        // A fresh parse of the stored purchase JSON is combined with the server
                        // reply. Parsing either string can throw JSONException, which the catch
                        // below reports with code -1.
                        merged = BillingManager.mergeJson(new JSONObject(PurchaseVerifier.this.purchaseJson), response);
                        // Products are added before the subscription check, so they are recorded
                        // whether or not the subscription turns out to be active.
                        deFa.unconsumedProducts.addAll(PurchaseVerifier.this.purchase.getProducts());
                        if (deFa.isSubscriptionActive(merged)) {
                            deFa.postProcessPurchaseRecovered(PurchaseVerifier.this.purchase, merged.toString());
                        }
                        // These two lines run after every successful parse, active subscription or
                        // not, so the restore state is reported in both cases.
                        deFa.noPurchaseData = true;
                        deFa.reportRestoreState();
                    } catch (JSONException e) {
                        deFa.postPurchaseError(-1, e.getMessage());
                        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), e.getMessage());
                    }
                }

                @Override // valroLix.buttonsRefactoringConn.common.http.HttpCallback
                public void onError(int code, String message) {
                    Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]) + code + Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -63) + message);
                    // The HTTP error code is passed on unchanged, unlike the -1 used for local
                    // failures.
                    deFa.postPurchaseError(code, Decoder.decodeWithLeadingSeed((byte) -63, new byte[0], new byte[0]) + message);
                }
            });
        } catch (Exception e) {
            deFa.postPurchaseError(-1, e.getMessage());
            Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), e.getMessage());
        }
    }

    @Override // valroLix.buttonsRefactoringConn.billing.ResultCallback
    public void onFailure(String message) {
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + message);
        // The failure message from the first step is passed on as is, with code -1.
        deFa.postPurchaseError(-1, message);
    }
}
