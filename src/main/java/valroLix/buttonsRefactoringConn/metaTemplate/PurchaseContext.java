/*
 * Billing query callback that moves the returned purchase list onto the target activity's UI
 * thread, where PurchaseProcessor2 handles it together with this context.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

/**
 * Receives the owned subscriptions and checks them on the UI thread.
 */
class PurchaseContext implements PurchasesResponseListener {
    final interfaceSliderComposition target;

    PurchaseContext(interfaceSliderComposition target) {
        this.target = target;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
        // The billing library may deliver this callback off the main thread, so the work is handed
        // to runOnUiThread.
        target.runOnUiThread(new PurchaseProcessor2(this, list));
    }
}
