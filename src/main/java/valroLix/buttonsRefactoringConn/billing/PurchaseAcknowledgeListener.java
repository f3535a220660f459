/*
 * Handles the result of acknowledging one purchase for one owner. An OK code goes to every
 * listener's onPurchaseAcknowledged. Any other code becomes an ACKNOWLEDGE_FAILED error carrying
 * the product type of the purchase's first product, and is logged with its code and debug message
 * when DEBUG is set.
 */
package valroLix.buttonsRefactoringConn.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import garroLor.Decoder;

class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final BillingManager billingManager;
    /**
     * Kept for the async callback and not reassigned after construction.
     */
    private String ownerId;
    private Purchase purchase;
    public PurchaseAcknowledgeListener(BillingManager billingManager, String ownerId, Purchase purchase){
        this.billingManager = billingManager;
        this.ownerId = ownerId;
        this.purchase = purchase;
    }
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (BillingResponseCode.OK == billingResult.getResponseCode()) {
            // Purchase acknowledged successfully
            for (BillingListener listener : BillingManager.getListeners()) {
                listener.onPurchaseAcknowledged(purchase, listener.ownerId.equals(ownerId));
            }
        } else {
            // Acknowledgement failed
            for (BillingListener listener : BillingManager.getListeners()) {
                // A purchase with no products gets an empty product type instead of a lookup. With
                // several, only the first decides: products [a, b] are reported with
                // findProductType(a).
                if(purchase.getProducts().size() > 0)
                    listener.onError(BillingEvent.ACKNOWLEDGE_FAILED, billingResult, listener.ownerId.equals(ownerId), billingManager.findProductType(purchase.getProducts().get(0)));
                else
                    listener.onError(BillingEvent.ACKNOWLEDGE_FAILED, billingResult, listener.ownerId.equals(ownerId), "");
            }
            // The log line is written once, after all listeners are notified, and only when the
            // DEBUG flag is set.
            if(BillingManager.DEBUG) {
                BillingManager.log(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -75) + billingResult.getResponseCode() + Decoder.decodeLeadingKey((byte) -75, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }

}
