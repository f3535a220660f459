/*
 * Starts a purchase for one product id after checking preconditions in a fixed order. Ids in
 * deFa.ownedPurchases go to checkOwnedProduct. Ids in deFa.pendingRecords first resolve the
 * current purchase token, then query existing purchases and launch either a replace flow or a
 * plain purchase flow. An id in neither list leads to no action.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import valroLix.buttonsRefactoringConn.billing.ResultCallback;
import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class PurchaseFlowStarter implements Runnable {
    final String productId;

    PurchaseFlowStarter(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        // Without an activity the request is dropped after one log line, and no purchase error is
        // posted.
        if (deFa.activity == null) {
            LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x92));
            return;
        }
        if (deFa.billingHelper == null || !deFa.initialized) {
            deFa.postPurchaseError(-1, Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}));
            return;
        }

        // Code -2 marks a busy state, which callers can tell apart from the -1 setup failure
        // above.
        if (deFa.queryInProgress) {
            deFa.postPurchaseError(-2, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x92));
            return;
        }

        if (deFa.billingHelper != null) {
            try {
                // Owned ids are checked first, so an id present in both lists takes this branch
                // and never reaches the token path.
                if (deFa.ownedPurchases.contains(productId)) {
                    deFa.billingHelper.checkOwnedProduct(deFa.activity, productId);
                    return;
                }

                // Subscription product: resolve the current token, then look for an existing purchase before launching the flow
                if (deFa.pendingRecords.contains(productId)) {
                    // A resolved token is stored in deFa.placeholderText before the purchase query
                    // runs; a failure posts error -2 and launches no flow.
                    deFa.billingHelper.resolveToken(deFa.getCurrentPurchaseToken(), new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            deFa.placeholderText = result;
                            LogUtil.debug(Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}),
                                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0x7E, new byte[]{}) + deFa.placeholderText);
                            boolean result1 = deFa.billingHelper.queryPurchases(deFa.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    // The query answer is moved onto the UI thread before either
                                    // flow is launched.
                                    deFa.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only the first returned purchase is replaced; for
                                            // example, two existing purchases still produce one
                                            // replace flow based on purchases.get(0).
                                            if (purchases != null && purchases.size() > 0) {
                                                deFa.billingHelper.launchReplaceFlow(deFa.activity, purchases.get(0), productId);
                                            } else {
                                                deFa.billingHelper.launchPurchaseFlow(deFa.activity, productId);
                                            }
                                        }
                                    });
                                }
                            });
                            // When queryPurchases returns false, the plain purchase flow launches
                            // at once instead of waiting for the listener.
                            if (!result1) {
                                deFa.billingHelper.launchPurchaseFlow(deFa.activity, productId);
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}),
                                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0x7E, new byte[]{}) + errorMessage);
                            deFa.postPurchaseError(-2,Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}));
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                // Only exceptions raised inside the try block reach here; their message, possibly
                // null, is posted with code -1 and also logged.
                deFa.postPurchaseError(-1, e.getMessage());
                LogUtil.debug(Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
