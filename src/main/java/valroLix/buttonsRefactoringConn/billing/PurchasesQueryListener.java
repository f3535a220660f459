/*
 * Sends the result of a purchases query to every registered listener. An OK response with a list
 * goes to onPurchasesQueried. Anything else becomes QUERY_PURCHASES_FAILED, with the owner-match
 * flag and no product type.
 */
package valroLix.buttonsRefactoringConn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

class PurchasesQueryListener implements PurchasesResponseListener {
    final BillingManager billingManager;
    private String ownerId;
    public PurchasesQueryListener(BillingManager billingManager, String ownerId) {
        this.billingManager = billingManager;
        this.ownerId = ownerId;

    }
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {

        // An OK code with an empty list counts as success, so listeners receive an empty list.
        if(billingResult.getResponseCode() == BillingResponseCode.OK && list != null) {
            for(BillingListener listener : BillingManager.getListeners()) {
                // No owner flag is passed, so each listener gets the same list whichever owner
                // queried.
                listener.onPurchasesQueried(list);
            }
        } else {
            for(BillingListener listener : BillingManager.getListeners()) {
                listener.onError(BillingEvent.QUERY_PURCHASES_FAILED, billingResult, listener.ownerId.equals(ownerId), null);
            }
        }
    }
}
