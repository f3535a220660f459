/*
 * Runnable that forwards a completed purchase to deFa.processNestBra. It logs the first product id
 * and the raw purchase JSON, sets BillingManager's user id from that JSON, then passes the JSON,
 * signature, first product id, order id and developer payload.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class PurchaseProcessTask implements Runnable {
    final Purchase purchase;
    final String purchaseJson;

    PurchaseProcessTask(Purchase purchase, String purchaseJson) {
        this.purchase = purchase;
        this.purchaseJson = purchaseJson;
    }

    @Override
    public void run() {
        // A purchase with an empty product list is skipped entirely: nothing is logged or
        // forwarded.
        if (purchase.getProducts().size() > 0) {
            LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -110, new byte[]{})
                            + purchase.getProducts().get(0));
            LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + purchaseJson);
            String signature = purchase.getSignature();
            // Only the first product is used; a purchase listing products a and b forwards a.
            String productId = purchase.getProducts().get(0);
            String orderId = purchase.getOrderId();
            String developerPayload = purchase.getDeveloperPayload();
            // Receives the whole purchase JSON string and runs before processNestBra.
            BillingManager.setUserId(this.purchaseJson);
            deFa.processNestBra(this.purchaseJson, signature, productId, orderId, developerPayload);
        }
    }
}
