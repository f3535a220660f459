/*
 * Acts on a Play Billing purchase by its state. A purchased one is posted through deFa and then
 * consumed on the owner's host UI thread. A pending one has its order and product IDs recorded and
 * is reported as an error. Any other state is ignored.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class PurchaseStateTask implements Runnable {
    final PurchaseListener owner;
    final Purchase purchase;
    final String productId;
    final StringBuffer log;

    PurchaseStateTask(PurchaseListener owner, Purchase purchase, String productId, StringBuffer log) {
        this.owner = owner;
        this.purchase = purchase;
        this.productId = productId;
        this.log = log;
    }

    @Override // java.lang.Runnable
    public void run() {
        // In the Play Billing library, state 1 is PURCHASED and 2 is PENDING. State 0,
        // UNSPECIFIED_STATE, reaches the early return below.
        if (this.purchase.getPurchaseState() == 1) {
            deFa.postPurchase(this.purchase);
            // Consumption is handed to the host's UI thread only after postPurchase has returned.
            this.owner.host.runOnUiThread(new PurchaseConsumer(this));
        } else {
            if (this.purchase.getPurchaseState() != 2) {
                return;
            }
            incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) 89, new byte[0], new byte[0]), this.purchase.getOrderId());
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[0], (byte) 89, new byte[0]), this.productId);
            this.log.append(Decoder.decodeWithSeed(new byte[0], (byte) 89, new byte[0]));
            deFa.postPurchaseError(this.purchase.getPurchaseState(), Decoder.decodeWithSeed(new byte[0], (byte) 89, new byte[0]));
        }
    }
}
