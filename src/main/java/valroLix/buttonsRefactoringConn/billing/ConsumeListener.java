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
    private String productId;
    private Purchase purchase;
    final BillingManager billingManager;

    public ConsumeListener(BillingManager billingManager, String productId, Purchase purchase) {
        this.billingManager = billingManager;
        this.productId = productId;
        this.purchase = purchase;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingListener li : BillingManager.getListeners()) {
                li.onPurchaseUpdated(this.purchase, purchaseToken, li.ownerId.equals(productId));
            }
        } else {
            for (BillingListener li : BillingManager.getListeners()) {
                li.onError(BillingEvent.CONSUME_ERROR, billingResult, li.ownerId.equals(productId), null);
            }
            if (BillingManager.DEBUG) {
                BillingManager.log(Decoder.decodeWithLeadingSeed((byte)119, new byte[]{}, new byte[]{})+billingResult.getResponseCode()+Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)119)+billingResult.getDebugMessage());
            }
        }
    }
}
