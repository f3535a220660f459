/*
 * Handles a product-details response for a single ProductQueryTask, reporting only to that task's
 * listener rather than to every registered listener. An OK response with a non-null list is logged
 * (debug message, size, each product id) and passed on with the task's product type; any other
 * outcome is reported as a PRODUCT_DETAILS error, and the response code and debug message are also
 * logged when BillingManager.loggingEnabled is set.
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

 class ProductDetailsHandler implements ProductDetailsResponseListener {
    /**
     * The task supplies both the listener and the product type used in every callback.
     */
    final ProductQueryTask owner;

    ProductDetailsHandler(ProductQueryTask task){
        this.owner = task;
    }
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult result) {
        List<ProductDetails> productDetails = result.getProductDetailsList();
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetails != null){
            AppLogger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 14), Decoder.decodeWithLeadingSeed((byte) 14, new byte[]{}, new byte[]{}) + billingResult.getDebugMessage());
            AppLogger.info(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 14), Decoder.decodeWithSeed(new byte[]{}, (byte) 14, new byte[]{}) + productDetails.size());
            
            for (ProductDetails pd : productDetails) {
                AppLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 14), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 14) + pd.getProductId());
            }
            // The ownership flag is always true here, since the listener belongs to the task that
            // made the query.
            this.owner.listener.onProductDetails(this.owner.productType, productDetails, true);
        }else {
            this.owner.listener.onError(BillingEvent.PRODUCT_DETAILS, billingResult, true, this.owner.productType);
            if (BillingManager.loggingEnabled) {
                BillingManager.logError(Decoder.decodeWithLeadingSeed((byte) 14, new byte[]{}, new byte[]{}) + billingResult.getResponseCode() +  Decoder.decodeWithSeed(new byte[]{}, (byte) 14,new byte[]{})+ billingResult.getDebugMessage());
            }
        }
    }
}
