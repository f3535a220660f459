/*
 * Turns a Play Billing product-details response into notifications for every registered billing
 * listener, with one dispatcher created per query carrying the product type and an owner id. On an
 * OK response with a non-null list it logs the debug message, the list size and each product id,
 * then hands the list to each listener; otherwise each listener gets a PRODUCT_DETAILS error. The
 * boolean passed along tells whether a listener's ownerId matches this dispatcher's, so all
 * listeners hear the result but only the matching one is told it is theirs.
 */
package valroLix.buttonsRefactoringConn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import valroLix.buttonsRefactoringConn.core.util.AppLogger;

import garroLor.Decoder;

 class ProductDetailsDispatcher implements ProductDetailsResponseListener {
    private String productType;
    private String ownerId;
    
    public ProductDetailsDispatcher(String productType, String ownerId) {
        this.productType = productType;
        this.ownerId = ownerId;
    }
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result) {
        List<ProductDetails> productDetails = result.getProductDetailsList();
        // An OK code with a null list also takes the error branch.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetails != null){
            AppLogger.info(Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            AppLogger.info(Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}) + productDetails.size());
            
            for (ProductDetails pd : productDetails) {
                AppLogger.info(Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -62, new byte[]{}) + pd.getProductId());
            }
            for (BillingListener callback : BillingManager.getListeners()) {
                // Example: with owner id "a" and listeners owning "a" and "b", the first receives
                // true and the second false.
                callback.onProductDetails(productType, productDetails, callback.ownerId.equals(ownerId));
            }
        }else {
            for (BillingListener callback : BillingManager.getListeners()) {
                callback.onError(BillingEvent.PRODUCT_DETAILS, billingResult, callback.ownerId.equals(ownerId), this.productType);
            }
            if (BillingManager.loggingEnabled) {
                BillingManager.logError(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -62) + billingResult.getResponseCode() + Decoder.decodeWithLeadingSeed((byte) -62, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            }
        }
    }
}
