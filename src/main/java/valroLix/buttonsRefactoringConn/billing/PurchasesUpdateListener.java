/*
 * Receives every purchase update from the billing client and routes each purchase to the
 * registered listeners. On success with a non-null list, each purchase is checked against each
 * listener. A persisted per-token state from BillingManager can skip it. The owning listener's
 * completed purchases are matched by resolved SKU and acknowledged either on request or under
 * AUTO_ACKNOWLEDGE, and pending purchases get their token state written back to storage. Any other
 * response code, or an OK with a null list, becomes a PURCHASE_ERROR for every listener.
 */
package valroLix.buttonsRefactoringConn.billing;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.Map;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;

import garroLor.Decoder;

/**
 * Purchases update listener
 * This listener handles updates to purchases, including success and error responses.
 * It also handles the acknowledgment of purchases.
 */
class PurchasesUpdateListener implements PurchasesUpdatedListener
{
    /**
     * Decides which listener owns an incoming update, by equality with its ownerId; while this is
     * null, no listener is treated as the owner.
     */
    public String currentProductId;
    final BillingManager billingManager;

    PurchasesUpdateListener(BillingManager billingManager)
    {
        this.billingManager = billingManager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases)
    {
        BillingManager.log(Decoder.decode(new byte[]{}, new byte[]{}) + billingResult.getResponseCode() + billingResult.getDebugMessage());
        // Handle purchase state changes
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Loop through each purchase
            for (Purchase purchase : purchases) {
                for (BillingListener li : BillingManager.getListeners()) {
                    // The state map is looked up by purchase token, so the skip check applies per
                    // token, not per product.
                    Map<String, String> purchaseStates = BillingManager.getPurchaseStates();
                    // Skip purchases whose token already has a stored state
                    if (Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{}).equals(purchaseStates.get(purchase.getPurchaseToken()))) {
                        BillingManager.log(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0)+purchase.getSkus().toString());
                        continue;
                    }
                    boolean forThisListener = li.ownerId.equals(this.currentProductId);
                    // shouldAcknowledge is called for every listener that gets past the skip
                    // check, owner or not, before the owner test below.
                    boolean willAck = li.shouldAcknowledge(purchase,forThisListener);
                    // Only the owner handles a completed purchase with at least one SKU; for that
                    // listener such a purchase never reaches the pending branch.
                    if (forThisListener && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getSkus().size() > 0) {
                        String resolvedSku = this.billingManager.resolveSku(purchase.getProducts().get(0));
                        BillingManager.log(Decoder.decode(new byte[]{}, new byte[]{})+purchase.getProducts().toString()+Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0)+resolvedSku);
                        // With SKIP_PROCESSING set, the purchase is logged but not acknowledged.
                        if (BillingManager.SKIP_PROCESSING) {
                            continue;
                        }
                        if (Decoder.decodeWithSeed(new byte[]{}, (byte)0, new byte[]{}).equals(resolvedSku)) {
                            // For this SKU, an explicit acknowledgement request from the listener
                            // takes priority over AUTO_ACKNOWLEDGE, and acknowledgePurchase is
                            // used instead of acknowledgeIfNeeded.
                            if (willAck) {
                                BillingManager.log(Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{}));
                                this.billingManager.acknowledgePurchase(this.currentProductId, purchase);
                                continue;
                            }
                            if (BillingManager.AUTO_ACKNOWLEDGE && !purchase.isAcknowledged()) {
                                BillingManager.log(Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{})+resolvedSku);
                                this.billingManager.acknowledgeIfNeeded(this.currentProductId, purchase);
                            }
                            continue;
                        }
                        // A second recognised SKU is only acknowledged automatically; other SKUs
                        // fall through without any action.
                        if (Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{}).equals(resolvedSku) && BillingManager.AUTO_ACKNOWLEDGE && !purchase.isAcknowledged()) {
                            BillingManager.log(Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{})+resolvedSku);
                            this.billingManager.acknowledgeIfNeeded(this.currentProductId, purchase);
                        }
                        continue;
                    }
                    // Non-owner listeners reach this too, so a pending purchase is recorded and
                    // logged once per listener in the list unless the skip check above stops it.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        // Mark the purchase as pending
                        Map<String, String> pendingStates = BillingManager.getPurchaseStates();
                        pendingStates.put(purchase.getPurchaseToken(), Decoder.decodeWithLeadingSeed((byte)0, new byte[]{}, new byte[]{}));
                        BillingManager.savePurchaseStates(pendingStates);
                        Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte)0, new byte[]{}), Decoder.decode(new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                        BillingManager.log(Decoder.decode(new byte[]{}, new byte[]{}) + purchase.getSkus().toString());
                    }
                }
            }
        } else {
            // Handle purchase errors
            if (BillingManager.DEBUG) {
                BillingManager.log(Decoder.decode(new byte[]{}, new byte[]{})+billingResult.getResponseCode()+Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0)+billingResult.getDebugMessage());
            }
            // Notify listeners about the purchase error
            for (BillingListener li : BillingManager.getListeners()) {
                // Listeners are told even when DEBUG is off; the flag marks the one whose ownerId
                // matches currentProductId.
                li.onError(BillingEvent.PURCHASE_ERROR, billingResult, li.ownerId.equals(currentProductId), null);
            }
        }
    }

}
