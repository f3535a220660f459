/*
 * Reacts to the Play Billing client's connection state on behalf of one owner id. A disconnect is
 * sent to every registered BillingListener and logged. A successful setup sends onConnected, then
 * asks the BillingManager for in-app product details, subscription details and current purchases,
 * and passes the purchases to handlePurchases. A failed setup logs the response code and debug
 * message and reports SETUP_FAILED. Each listener gets a flag that is true only when its ownerId
 * equals this connection's owner.
 */
package valroLix.buttonsRefactoringConn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class BillingConnectionListener implements BillingClientStateListener {
    final BillingManager billingManager;
    final String ownerId;

    BillingConnectionListener(BillingManager billingManager, String ownerId) {
        this.billingManager = billingManager;
        this.ownerId = ownerId;
    }

    @Override
    public void onBillingServiceDisconnected() {
        for (BillingListener listener : BillingManager.getListeners()) {
            listener.onDisconnected();
        }
        String logMsg = Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{});
        BillingManager.log(logMsg);

    }


    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        String code = Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{});
        Logger.verbose(code, Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61));
        if (BillingResponseCode.OK == billingResult.getResponseCode()) {
            for (BillingListener listener : BillingManager.getListeners()) {
                // equals is called on each listener's ownerId, so every registered listener needs
                // a non-null ownerId before setup finishes.
                listener.onConnected(listener.ownerId.equals(ownerId));
            }
            // These three queries are issued only on the OK path, after the client reports a
            // finished setup.
            billingManager.queryInAppProducts(ownerId);
            billingManager.querySubscriptions(ownerId);
            billingManager.queryPurchasesAsync(
                    ownerId, new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchaseHistory) {

                            // The result code of the purchases query is not checked; the list is
                            // passed on with a decoded string argument whatever the outcome.
                            billingManager.handlePurchases(ownerId, Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 90), purchaseHistory);
                        }
                    }
            );
        } else {
            BillingManager.log(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}) + billingResult.getResponseCode());
            BillingManager.log(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}) + billingResult.getDebugMessage());
            for (BillingListener listener : BillingManager.getListeners()) {
                // productType is null because a setup failure belongs to no single product.
                listener.onError(BillingEvent.SETUP_FAILED, billingResult, listener.ownerId.equals(ownerId), null);
            }
        }
    }
}
