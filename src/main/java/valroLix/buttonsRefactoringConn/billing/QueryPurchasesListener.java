/*
 * Forwards the result of a purchases query to BillingManager.processQueryResult, together with a
 * billing key derived from the stored Activity and a fixed decoded tag.
 */
package valroLix.buttonsRefactoringConn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import garroLor.Decoder;

class QueryPurchasesListener implements PurchasesResponseListener
{
    final BillingManager billingManager;
    final Activity activity;

    QueryPurchasesListener(BillingManager billingManager, Activity activity)
    {
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases)
    {
        // The BillingResult is not inspected, so a failed query is processed with whatever list
        // the client supplied.
        String key = this.billingManager.getBillingKey(this.activity);
        this.billingManager.processQueryResult(key, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)-61), purchases);
    }
}
