package valroLix.buttonsRefactoringConn.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Product details query task
 * Queries product details asynchronously for the given product ID and product type
 * and passes the result to the provided listener.
 */
class ProductDetailsQueryTask implements Runnable {
    final BillingManager billingManager;
    final String productId;
    final String productType;
    final ProductDetailsResponseListener listener;

    ProductDetailsQueryTask(BillingManager billingManager, String productId, String productType, ProductDetailsResponseListener listener) {
        this.billingManager = billingManager;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient != null) {
            List<QueryProductDetailsParams.Product> oneTimeProductList = new ArrayList<>();
            oneTimeProductList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build());
            if (!oneTimeProductList.isEmpty()) {
                QueryProductDetailsParams oneTimeQueryParams = QueryProductDetailsParams.newBuilder().setProductList(oneTimeProductList).build();
                BillingManager.billingClient.queryProductDetailsAsync(oneTimeQueryParams, listener);
            }
        }
    }
}
