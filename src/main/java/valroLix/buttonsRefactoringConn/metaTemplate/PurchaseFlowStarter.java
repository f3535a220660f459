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
        if (PurchaseManager.activity == null) {
            LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x92));
            return;
        }
        if (PurchaseManager.billingHelper == null || !PurchaseManager.initialized) {
            PurchaseManager.postPurchaseError(-1, Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}));
            return;
        }

        if (PurchaseManager.queryInProgress) {
            PurchaseManager.postPurchaseError(-2, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x92));
            return;
        }

        if (PurchaseManager.billingHelper != null) {
            try {
                if (PurchaseManager.ownedPurchases.contains(productId)) {
                    PurchaseManager.billingHelper.checkOwnedProduct(PurchaseManager.activity, productId);
                    return;
                }

                // Subscription product: resolve the current token, then look for an existing purchase before launching the flow
                if (PurchaseManager.subscriptionProducts.contains(productId)) {
                    PurchaseManager.billingHelper.resolveToken(PurchaseManager.getCurrentPurchaseToken(), new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            PurchaseManager.placeholderText = result;
                            LogUtil.debug(Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}),
                                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0x7E, new byte[]{}) + PurchaseManager.placeholderText);
                            boolean result1 = PurchaseManager.billingHelper.queryPurchases(PurchaseManager.activity, new PurchasesResponseListener() {
                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                    PurchaseManager.activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (purchases != null && purchases.size() > 0) {
                                                PurchaseManager.billingHelper.launchReplaceFlow(PurchaseManager.activity, purchases.get(0), productId);
                                            } else {
                                                PurchaseManager.billingHelper.launchPurchaseFlow(PurchaseManager.activity, productId);
                                            }
                                        }
                                    });
                                }
                            });
                            if (!result1) {
                                PurchaseManager.billingHelper.launchPurchaseFlow(PurchaseManager.activity, productId);
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            LogUtil.verbose(Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}),
                                    Decoder.decodeWithSeed(new byte[]{}, (byte) 0x7E, new byte[]{}) + errorMessage);
                            PurchaseManager.postPurchaseError(-2,Decoder.decodeWithLeadingSeed((byte) 0x7E,new byte[]{}, new byte[]{}));
                        }
                    });
                    return;
                }
            } catch (Exception e) {
                PurchaseManager.postPurchaseError(-1, e.getMessage());
                LogUtil.debug(Decoder.decodeWithLeadingSeed((byte) 0x92,new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
