/*
 * Builds the same product-details query as LoggingProductQueryTask, without logging. It reports a
 * missing client only to its own listener. The asynchronous response goes to a
 * ProductDetailsHandler that receives this task object.
 */
package valroLix.buttonsRefactoringConn.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import garroLor.Decoder;

class ProductQueryTask implements Runnable {
    final BillingManager billingManager;
    final BillingListener listener;
    final String productType;
    ProductQueryTask(BillingManager billingManager, BillingListener listener, String productType){
        this.billingManager = billingManager;
        this.listener = listener;
        this.productType = productType;
    }
    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            // shouldNotify is always true because the event goes only to the listener that asked.
            listener.onEvent(BillingEvent.NOT_CONNECTED, true);
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // Types are matched against the same two decoded strings, so an unrecognised productType
        // yields an empty list.
        if (productType.equals(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61))) {
            for (String productId : BillingManager.inAppProductIds) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(Decoder.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) -61)).build());
            }
        } else if (productType.equals(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{}))) {
            for (String productId : BillingManager.subscriptionProductIds) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(Decoder.decodeMiddleKey(new byte[]{}, (byte) -61, new byte[]{})).build());
            }
        }
        // An empty list returns without telling the listener, so an unknown type or no configured
        // ids produce no callback.
        if (productList.isEmpty()) {
            return;
        }
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        // The handler gets this task, whose final fields stay unchanged until the response
        // arrives.
        BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsHandler(this));
    }

}
