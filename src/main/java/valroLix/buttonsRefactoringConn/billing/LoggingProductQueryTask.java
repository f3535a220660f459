/*
 * Builds a product-details query for one product type from the manager's shared id lists and sends
 * it asynchronously. The response goes to a ProductDetailsDispatcher built from the same type and
 * owner. Unlike ProductQueryTask, it logs each id it adds and reports a missing client to all
 * listeners rather than to one.
 */
package valroLix.buttonsRefactoringConn.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import valroLix.buttonsRefactoringConn.cache.log.Logger;

import garroLor.Decoder;

class LoggingProductQueryTask implements Runnable {



    final BillingManager billingManager;
    final String ownerId;
    final String productType;

    LoggingProductQueryTask(BillingManager billingManager, String ownerId, String productType) {
        this.billingManager = billingManager;
        this.ownerId = ownerId;
        this.productType = productType;

    }

    @Override
    public void run() {
        // With no client, every listener gets NOT_CONNECTED, flagged true only for the matching
        // owner, and no query is sent.
        if (BillingManager.billingClient == null) {
            for (BillingListener listener : BillingManager.getListeners()) {
                listener.onEvent(BillingEvent.NOT_CONNECTED, listener.ownerId.equals(ownerId));
            }
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // The id list is chosen by comparing productType with two decoded type strings; any other
        // value leaves productList empty.
        if (productType.equals(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61))) {
            for (String productId : BillingManager.inAppProductIds) {
                Logger.warn(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}), Decoder.decodeLeadingKey((byte) -61, new byte[]{}, new byte[]{}) + productId);
                // Each product is tagged with the same decoded string its type matched, so one
                // query never mixes types.
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61)).build());
            }
        } else if (productType.equals(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}))) {
            for (String productId : BillingManager.subscriptionProductIds) {
                Logger.warn(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}), Decoder.decodeLeadingKey((byte) -61, new byte[]{}, new byte[]{}) + productId);
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{})).build());
            }
        }

        // An unknown type or an empty id list ends the task here without any listener callback.
        if (productList.isEmpty()) {
            return;
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsDispatcher(productType, ownerId));
    }

}
