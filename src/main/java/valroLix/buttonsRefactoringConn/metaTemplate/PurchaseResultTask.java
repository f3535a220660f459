/*
 * Runs on the UI thread and decides whether the processor's purchase already appears among the
 * queried purchases, comparing first product ids only. A match is passed to the billing helper as
 * already owned. No match posts the purchase, drops its product from the shared product map, and
 * refreshes ownership from what remains. A null list is reported as an error with code -1.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.util.helpers.Logger;

import garroLor.Decoder;

class PurchaseResultTask implements Runnable {
    final PurchaseQueryListener listener;
    final List purchases;

    PurchaseResultTask(PurchaseQueryListener listener, List purchases) {
        this.listener = listener;
        this.purchases = purchases;
    }

    public void run() {
        // A null list is reported as an error and nothing else happens.
        if (this.purchases == null) {
            Logger.info(Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -31), Decoder.decodeBytes(new byte[]{}, (byte) -31, new byte[]{}));

            deFa.postPurchaseError(-1, Decoder.decode((byte) -31, new byte[]{}, new byte[]{}));
        } else {
            // An empty list leaves found false and so takes the not-owned branch. For returned
            // products "x", "y" and a processor product "y", the loop sets found on the second
            // item and stops.
            boolean found = false;
            Iterator iterator = this.purchases.iterator();

            while (iterator.hasNext()) {
                Purchase p = (Purchase) iterator.next();
                if (((String) p.getProducts().get(0)).equals(this.listener.processor.purchase.getProducts().get(0))) {
                    found = true;
                    break;
                }
            }

            Logger.warn(Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -31), Decoder.decode((byte) -31, new byte[]{}, new byte[]{}) + found);

            if (found) {
                Logger.info(Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -31), Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -31));

                // Without a billing helper, a match ends silently.
                if (deFa.billingHelper != null) {
                    deFa.billingHelper.onAlreadyOwned(deFa.activity, this.listener.processor.purchase);
                }
            } else {
                Logger.warn(Decoder.decodeString(new byte[]{}, new byte[]{}, (byte) -31), Decoder.decode((byte) -31, new byte[]{}, new byte[]{}));

                deFa.postProgramRaw((String) this.listener.processor.purchase.getProducts().get(0), this.listener.processor.purchase.getOrderId(), this.listener.processor.purchase.getDeveloperPayload());
                // This mutates the same map reference PurchaseProcessor3 received from
                // BillingManager.getProductMap, before the rest is handed to refreshOwned.
                this.listener.productMap.remove(this.listener.processor.purchase.getProducts().get(0));
                BillingManager.refreshOwned(this.listener.productMap);
            }
        }

    }
}
