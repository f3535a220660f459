/*
 * Handles the result of a purchases query by posting status messages and re-posting the owned
 * purchases that deFa.purchaseHistory already lists. Whatever the response code, it then marks
 * history as loaded and reports the restore state.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import garroLor.Decoder;

class RestorePurchasesListener implements PurchasesResponseListener {

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        // On a non-OK response, the loop is skipped entirely, but the history flag and report
        // below still run.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            deFa.postGenericMessage(Decoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}) + purchases.size());
            for (Purchase purchase : purchases) {
                deFa.postGenericMessage(Decoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}) + purchase.toString());
                // A purchase is restored only when its first product id is already in
                // purchaseHistory. The id is added to unconsumedProducts before the purchase is
                // posted.
                if (purchase.getProducts().size() > 0 && deFa.purchaseHistory.contains(purchase.getProducts().get(0))) {
                    deFa.postGenericMessage(Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -109) + purchase.getProducts().get(0));
                    deFa.unconsumedProducts.add(purchase.getProducts().get(0));
                    deFa.postPurchase(purchase);
                }
            }
        }
        // This is set after the loop, so reportRestoreState sees every matching purchase already
        // added.
        deFa.historyLoaded = true;
        deFa.reportRestoreState();
    }
}
