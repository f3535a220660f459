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
    final String orderKey;
    final Purchase purchase;
    final String purchaseJson;

    PurchaseVerifier(interfaceSliderComposition interfaceslidercomposition, String str, Purchase purchase2, String str2) {
        this.composition = interfaceslidercomposition;
        this.orderKey = str;
        this.purchase = purchase2;
        this.purchaseJson = str2;
    }

    @Override // valroLix.buttonsRefactoringConn.billing.ResultCallback
    public void onSuccess(String str) {
        deFa.placeholderText = str;
        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + deFa.placeholderText);
        try {
            BillingManager.verifyPurchase(this.composition, this.orderKey, this.purchase.getPurchaseToken(), deFa.placeholderText, new ResponseListener() {
                @Override // valroLix.buttonsRefactoringConn.common.http.HttpCallback
                public void onSuccess(String str2) {
                    JSONObject merged;
                    try {
                        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]) + str2);
                        JSONObject response = new JSONObject(str2);
                        merged = BillingManager.mergeJson(new JSONObject(PurchaseVerifier.this.purchaseJson), response);
                        deFa.unconsumedProducts.addAll(PurchaseVerifier.this.purchase.getProducts());
                        if (deFa.isSubscriptionActive(merged)) {
                            deFa.postProcessPurchaseRecovered(PurchaseVerifier.this.purchase, merged.toString());
                        }
                        deFa.noPurchaseData = true;
                        deFa.reportRestoreState();
                    } catch (JSONException e) {
                        deFa.postPurchaseError(-1, e.getMessage());
                        Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), e.getMessage());
                    }
                }

                @Override // valroLix.buttonsRefactoringConn.common.http.HttpCallback
                public void onError(int i, String str2) {
                    Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]), Decoder.decodeWithSeed(new byte[0], (byte) -63, new byte[0]) + i + Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -63) + str2);
                    deFa.postPurchaseError(i, Decoder.decodeWithLeadingSeed((byte) -63, new byte[0], new byte[0]) + str2);
                }
            });
        } catch (Exception e) {
            deFa.postPurchaseError(-1, e.getMessage());
            Logger.error(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), e.getMessage());
        }
    }

    @Override // valroLix.buttonsRefactoringConn.billing.ResultCallback
    public void onFailure(String str) {
        Logger.debug(Decoder.decodeWithSeed(new byte[0], (byte) -109, new byte[0]), Decoder.decodeWithTrailingSeed(new byte[0], new byte[0], (byte) -109) + str);
        deFa.postPurchaseError(-1, str);
    }
}
