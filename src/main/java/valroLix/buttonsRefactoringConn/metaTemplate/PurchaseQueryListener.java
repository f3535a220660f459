package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;
import java.util.Map;

/**
 * Receives the result of the purchase query started by PurchaseProcessor3 and moves the handling
 * onto the activity's UI thread. It passes along the returned list, the processor and the product
 * map. The decision is made from the list alone.
 */
class PurchaseQueryListener implements PurchasesResponseListener {
    final PurchaseProcessor3 processor;
    final Map productMap;

    PurchaseQueryListener(PurchaseProcessor3 processor, Map productMap) {
        this.processor = processor;
        this.productMap = productMap;
    }

    public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> list) {
        // runOnUiThread runs the task at once if already on the UI thread, and otherwise posts it.
        deFa.activity.runOnUiThread(new PurchaseResultTask(this, list));
    }
}
