/*
 * Restores purchases by first handing the whole query result to processQueryResult, then passing
 * each purchase to handlePurchase with an offer ID looked up by position. skuList and offerTokens
 * are parallel lists: the index of a purchase's first product in skuList selects its offer token.
 */
package valroLix.buttonsRefactoringConn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import garroLor.Decoder;

class RestorePurchasesListener implements PurchasesResponseListener {
    final BillingManager billingManager;
    final Activity activity;
    final List skuList;
    final List offerTokens;

    RestorePurchasesListener(BillingManager billingManager, Activity activity, List skuList, List offerTokens) {
        this.billingManager = billingManager;
        this.activity = activity;
        this.skuList = skuList;
        this.offerTokens = offerTokens;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        String key = this.billingManager.getBillingKey(this.activity);
        this.billingManager.processQueryResult(key, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-61), purchases);
        // A purchase without products is still handled, with a null offer.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().size() > 0) {
                    int index = skuList.indexOf(purchase.getProducts().get(0));
                    // Purchases for unknown products are skipped
                    if (index != -1) {
                        // A shorter offerTokens list falls back to null: with skuList [a, b] and
                        // offerTokens [t0], a purchase of b has index 1, which is not below size
                        // 1, so it gets no offer.
                        if (offerTokens != null && index < offerTokens.size()) {
                            String offerId = (String) offerTokens.get(index);
                            this.billingManager.handlePurchase(this.activity, purchase, offerId);
                        } else {
                            this.billingManager.handlePurchase(this.activity, purchase, null);
                        }
                    }
                } else {
                    this.billingManager.handlePurchase(this.activity, purchase, null);
                }
            }
        }
    }
}
