/*
 * Takes the product-details response for a purchase attempt and starts the Play purchase flow for
 * the first returned product on the given activity. Subscriptions use the offer token of the first
 * subscription offer. Other types use the one-time offer token, and the flow is marked as a
 * personalized offer. A null or empty result does nothing. Any exception while building or
 * launching is logged and reported to all listeners as LAUNCH_FAILED.
 */
package valroLix.buttonsRefactoringConn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class ProductDetailsLauncher implements ProductDetailsResponseListener {
    final BillingManager billingManager;
    final String productType;
    final Activity activity;
    final String ownerId;
    ProductDetailsLauncher(BillingManager billingManager, String productType, Activity activity, String ownerId){
        this.billingManager = billingManager;
        this.productType = productType;
        this.activity = activity;
        this.ownerId = ownerId;
    }


        /**
         * billingResult is never read; the product list alone decides whether a launch is tried.
         */
        @Override
        public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
            try {
                List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
                // Returns with no listener callback at all.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    return;
                }
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
                // Calling equals on the decoded string means a null productType falls to the else
                // branch instead of throwing.
                if (Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}).equals(productType)) {
                    // Only index 0 is used even when several products come back. With zero
                    // subscription offers, get(0) throws IndexOutOfBoundsException, and the catch
                    // below turns it into LAUNCH_FAILED.
                    productDetailsParamsList = ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetailsList.get(0))
                                    .setOfferToken(productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()
                    );
                } else {
                    // getOneTimePurchaseOfferDetails may return null; the resulting
                    // NullPointerException is caught below as well.
                    productDetailsParamsList = ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetailsList.get(0))
                                    .setOfferToken(productDetailsList.get(0).getOneTimePurchaseOfferDetails().getOfferToken())
                                    .build()
                    );
                }
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setIsOfferPersonalized(true)
                        .build();
                // The BillingResult returned by launchBillingFlow is discarded, so a refused
                // launch raises no LAUNCH_FAILED; only thrown exceptions do.
                BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
            } catch (Exception launchEx) {
                String errorPrefix = Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{});
                Logger.error(errorPrefix, launchEx.getMessage());
                // The catch is broad, so a null static billingClient also ends here as
                // LAUNCH_FAILED.
                for (BillingListener listener : BillingManager.getListeners()) {
                    listener.onEvent(BillingEvent.LAUNCH_FAILED, listener.ownerId.equals(ownerId));
                }
            }
        }
}
