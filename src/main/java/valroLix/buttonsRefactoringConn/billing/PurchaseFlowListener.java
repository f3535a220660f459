/*
 * Takes the answer to a product details query and starts a Play subscription purchase for the
 * first product returned, on behalf of an existing purchase. When that product matches the
 * existing purchase's first product, a plain flow is launched with the first offer token.
 * Otherwise the existing subscription is replaced through its purchase token with time proration.
 * An empty or null details list does nothing, and any exception while building or launching the
 * flow is logged and reported to every listener as PURCHASE_ERROR.
 */
package valroLix.buttonsRefactoringConn.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

import valroLix.buttonsRefactoringConn.cache.logging.Logger;

import garroLor.Decoder;

/**
 * Purchase flow listener
 * Handles the product details response and initiates the purchase flow.
 * For subscriptions, it determines whether to launch a personalized offer or an upgrade/downgrade flow.
 */
class PurchaseFlowListener implements ProductDetailsResponseListener
{
    final BillingManager billingManager;
    /**
     * The existing purchase: its first product decides between the two flows, and its token is the
     * one being replaced.
     */
    final Purchase purchase;
    final Activity activity;
    final String productId;

    PurchaseFlowListener(BillingManager billingManager, Purchase purchase, Activity activity, String productId)
    {
        this.billingManager = billingManager;
        this.purchase = purchase;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult)
    {
        try
        {
            List<ProductDetails> productDetails = queryProductDetailsResult.getProductDetailsList();
            // The BillingResult code is not examined; only the presence of details decides whether
            // a flow starts.
            if (productDetails != null && !productDetails.isEmpty())
            {
                // Same product as the existing purchase: launch a plain purchase flow
                if (purchase.getProducts().size() > 0 && productDetails.get(0).getProductId().equals(purchase.getProducts().get(0))) {
                    // Only the first offer of the first product is used; a product without
                    // subscription offers makes this chain throw, which the catch turns into
                    // PURCHASE_ERROR.
                    ImmutableList productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails.get(0))
                                            .setOfferToken(productDetails.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                            .build()
                            );

                    // setIsOfferPersonalized(true) marks the price as personalized in the purchase
                    // dialog, and both branches set it.
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(productDetailsParamsList)
                                .setIsOfferPersonalized(true)
                                .build();

                    // The BillingResult returned by launchBillingFlow is ignored here.
                    BillingManager.billingClient.launchBillingFlow(activity, billingFlowParams);
                }
                else
                {
                    // Different product: replace the existing subscription
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSubscriptionUpdateParams(
                                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                            .setOldPurchaseToken(purchase.getPurchaseToken())
                                            .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                                            .build())
                            .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails.get(0))
                                    .setOfferToken(productDetails.get(0).getSubscriptionOfferDetails().get(0).getOfferToken())
                                    .build()))
                            .setIsOfferPersonalized(true)
                            .build();

                    // ✅ Launch the purchase flow
                    BillingManager.billingClient.launchBillingFlow(activity, flowParams);
                }
            }

        }
        catch (Exception e)
        {
            // Errors from either branch end here, including the exception thrown when
            // billingClient is unset.
            Logger.error(Decoder.decodeWithSeed(new byte[]{}, (byte)-61, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte)-61, new byte[]{}) + e.getMessage());
            // Here ownership is decided by comparing each ownerId with productId, not with an
            // owner ID.
            for (BillingListener li : BillingManager.getListeners()) {
                li.onEvent(BillingEvent.PURCHASE_ERROR, li.ownerId.equals(productId));
            }
        }
    }
}
