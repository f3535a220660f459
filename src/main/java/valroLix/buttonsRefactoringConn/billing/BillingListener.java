/*
 * Base callback class whose methods all do nothing or return a fixed value; billing components
 * call it on every registered listener, and subclasses override only the events they need.
 */
package valroLix.buttonsRefactoringConn.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class BillingListener {

    /**
     * Starts as null, but dispatch code calls ownerId.equals(...) on it, so a listener must set it
     * before it is registered.
     */
    public String ownerId = null;

    public void onConnected(boolean shouldNotify){

    }
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean shouldNotify){
        return true;
    }
    public void onDisconnected(){

    }
    public boolean isPurchaseAllowed(@NonNull String productId, @NonNull Purchase purchase, boolean shouldNotify){
        return false;
    }
    public void onPurchase(Purchase purchase){

    }

    public void onPurchaseAcknowledged(Purchase purchase, boolean shouldNotify){

    }

    public void onProductDetails(@NonNull String productId, @NonNull List<ProductDetails> productDetails, boolean shouldNotify){

    }

    /**
     * productType can be null (setup or purchase-query failure) or empty (an acknowledgement
     * failure for a purchase with no products).
     */
    public void onError(@NonNull BillingEvent event, BillingResult error, boolean shouldNotify, String productType){

    }

    public void onPurchaseUpdated(Purchase purchase, @NonNull String productId, boolean shouldNotify) {}

    public void onPurchasesQueried(@NonNull List<Purchase> purchases) {}

    public void onEvent(@NonNull BillingEvent event, boolean shouldNotify) {}
}
