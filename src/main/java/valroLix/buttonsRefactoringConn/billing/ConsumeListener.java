/*
 * Reacts to the outcome of consuming one purchase by passing it to every listener BillingManager
 * returns: success delivers the purchase and token, and failure delivers a CONSUME_ERROR with the
 * BillingResult. Each listener also receives a flag that is true only when its ownerId equals the
 * ownerId given here, so one owner can act while the others just observe.
 */
package valroLix.buttonsRefactoringConn.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import garroLor.Decoder;

/**
 * Consume listener
 * Handles the response from a consume purchase request.
 */
class ConsumeListener implements ConsumeResponseListener {
    /**
     * Compared against each listener's ownerId; a null here makes every flag false.
     */
    private String ownerId;
    private Purchase purchase;
    final BillingManager billingManager;

    public ConsumeListener(BillingManager billingManager, String ownerId, Purchase purchase) {
        this.billingManager = billingManager;
        this.ownerId = ownerId;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListener li : BillingManager.getListeners()) {
                li.onPurchaseUpdated(this.purchase, purchaseToken, li.ownerId.equals(ownerId));
            }
        } else {
            for (BillingListener li : BillingManager.getListeners()) {
                li.onError(BillingEvent.CONSUME_ERROR, billingResult, li.ownerId.equals(ownerId), null);
            }
            // Logging only happens with DEBUG on; listeners are notified either way.
            if (BillingManager.DEBUG) {
                BillingManager.log(Decoder.decodeWithLeadingSeed((byte)119, new byte[]{}, new byte[]{})+billingResult.getResponseCode()+Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)119)+billingResult.getDebugMessage());
            }
        }
    }
}
