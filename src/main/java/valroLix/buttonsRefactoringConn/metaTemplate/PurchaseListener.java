/*
 * Handles the billing library's callbacks by logging through deFa, checking purchases against
 * deFa.purchaseHistory, and passing results on to deFa and to tasks posted on host. Once
 * connected, it marks deFa as initialized and asks it to check existing purchases.
 * shouldAcknowledge queries product details for each purchased or pending purchase. It can also
 * save the purchase JSON in PurchaseCache under its first product id, and onPurchaseUpdated later
 * removes that entry again. Errors are sorted by BillingEvent kind into different deFa calls, and
 * only when deFa.activity is set.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import ralveRia.instPlacement.compileContainer.interfaceSliderComposition;

import valroLix.buttonsRefactoringConn.billing.BillingListener;
import valroLix.buttonsRefactoringConn.billing.PurchaseCache;
import valroLix.buttonsRefactoringConn.billing.BillingEvent;
import valroLix.buttonsRefactoringConn.imageloader.cache.CacheLogger;
import valroLix.soForward.escapeItDevice.RewardTracker;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * 购买监听器实现类
 */
class PurchaseListener extends BillingListener {
    /**
     * Set only by the constructor. It receives the posted ConnectionCloseTask and
     * PurchaseStateTask, and it is passed to deFa.checkPurchases and to the billing helper's
     * product-details query.
     */
    interfaceSliderComposition host;

    public PurchaseListener(interfaceSliderComposition host) {
        this.host = host;
    }

    /**
     * Maps a Purchase.PurchaseState code to a decoded label that is used only inside the log text
     * built in isPurchaseAllowed.
     */
    private String purchaseStateName(int code) {
        String status;
        switch (code) {
            case Purchase.PurchaseState.PENDING: {
                status = Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{});
                break;
            }
            case Purchase.PurchaseState.PURCHASED: {
                status = Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{});
                break;
            }
            case Purchase.PurchaseState.UNSPECIFIED_STATE: {
                status = Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35);
                break;
            }
            default: {
                // Any code outside the three known states falls here, and it uses the same decoder
                // call and arguments as the PENDING case.
                status = Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{});
            }
        }
        return status;
    }

    /**
     * Runs when the billing connection is made, whatever the value of isSuccess.
     */
    @Override
    public void onConnected(boolean isSuccess) {
        deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
        // The flag is set before checkPurchases is called below, so work started from that call
        // already sees deFa as initialized.
        deFa.initialized = true;
        // The close task is handed to host to run later, while checkPurchases below runs right
        // away on this thread.
        host.post(new ConnectionCloseTask(PurchaseListener.this));
        deFa.checkPurchases(host);
    }

    @Override
    public void onDisconnected() {
        deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
    }

    @Override
    public void onEvent(@NonNull BillingEvent state, boolean isSuccess) {
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + state.name());
    }

    @Override
    public boolean isPurchaseAllowed(@NonNull String procId, @NonNull Purchase purchase, boolean isSuccess) {
        // A null purchase is logged and let through rather than refused.
        if (purchase == null) {
            deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35));
            return true;
        }
        // Builds one log line from the process id, the product list and the state label, then
        // posts it before the history check.
        final StringBuffer logContent = new StringBuffer();
        logContent.append(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + procId + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}) + purchase.getProducts().toString()
                + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + purchaseStateName(purchase.getPurchaseState()) + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + logContent.toString());
        // 检查商品是否已购买，如果已购买，则不允许再次购买
        if (purchase.getProducts().size() > 0 && deFa.purchaseHistory.contains(purchase.getProducts().get(0))) {
            // Only the first product id is compared with purchaseHistory. For example, products
            // [a, b] with only b in the history still returns true, and an empty product list is
            // always allowed.
            return false;
        }

        return true;
    }

    @Override
    public boolean shouldAcknowledge(@NonNull Purchase purchase, boolean isSuccess) {
        final StringBuffer logContent = new StringBuffer();
        // A purchase with no products is reported with error code -1 and returns early, which
        // keeps every later get(0) from failing.
        if (purchase.getProducts().size() == 0) {
            deFa.postPurchaseError(-1, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35));
            return true;
        }
        // The helper turns the first product id into a rotation id, and the equality checks below
        // choose the cache path or the lastRotation path by comparing it with decoded text.
        final String rotationProductId = deFa.billingHelper.updateRotationLayout(purchase.getProducts().get(0));
        final String jsonContent = purchase.getOriginalJson();
        final String tokenContent = purchase.getSignature();
        final String skuId = purchase.getProducts().get(0);
        // Only purchased and pending purchases are processed; any other state is reported as a
        // purchase error that carries the state code.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED ||
                purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            logContent.append(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35));
            // The first product id is passed to recordError for both purchased and pending
            // purchases.
            RewardTracker.getInstance().recordError(skuId);
            CacheLogger.log(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + rotationProductId
                            + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + skuId
                            + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}) + purchase.getPurchaseToken()
                            + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + purchase.getDeveloperPayload());
            CacheLogger.log(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}),
                    Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + purchase.getOriginalJson());
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}), skuId);
            incQualified.slotInt(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}), purchase.getOrderId());

            // Starts an asynchronous product-details query. ProductDetailsHandler is given the
            // purchase, its JSON and its signature, so it has them when the result comes back.
            deFa.billingHelper.queryProductDetails(host, rotationProductId, skuId, new ProductDetailsHandler(PurchaseListener.this, rotationProductId, purchase, skuId, jsonContent, tokenContent));

            // On a match, the purchase JSON is written into the persisted map under skuId,
            // replacing any earlier entry for that id. onPurchaseUpdated removes it again once the
            // purchase update arrives.
            if (Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35).equals(rotationProductId)) {
                try {
                    final Map<String, String> localDb = PurchaseCache.load();
                    localDb.put(skuId, jsonContent);
                    PurchaseCache.save(localDb);
                    // The state task is posted only after the cache has been saved. If load or
                    // save throws, the task is not posted and the exception message is reported
                    // instead.
                    host.post(new PurchaseStateTask(PurchaseListener.this, purchase, skuId, logContent));
                } catch (Exception e) {
                    deFa.postPurchaseError(-1, e.getMessage());
                    CacheLogger.log(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}), e.getMessage());
                }
            } else if (Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35).equals(rotationProductId) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                CacheLogger.log(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}));
                incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}), skuId);
                incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35), purchase.getOrderId());
                // This path also needs the PURCHASED state. It hands the current purchase token to
                // lastRotation with a PurchaseCallback, and reports -1 when billingHelper is null.
                try {
                    if (deFa.billingHelper != null) {
                        deFa.billingHelper.lastRotation(deFa.getCurrentPurchaseToken(),
                                new PurchaseCallback(PurchaseListener.this, skuId, purchase, jsonContent));
                    } else {
                        deFa.postPurchaseError(-1, Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
                    }
                } catch (Exception e) {
                    deFa.postPurchaseError(-1, e.getMessage());
                    CacheLogger.log(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}), e.getMessage());
                }
            }
        }
        else {
            // Marks the log for a state that was neither purchased nor pending.
            logContent.append(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
            deFa.postPurchaseError(purchase.getPurchaseState(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35));
        }
        // The product list was checked as non-empty at the top of the method, so get(0) here is
        // within range.
        logContent.append(String.format(Locale.getDefault(),Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}),
                purchase.getProducts().get(0)));
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + logContent.toString());
        // Every path past the empty-products check reaches this line, so the method returns true
        // whatever the state.
        return true;
    }

    @Override
    public void onPurchase(Purchase purchase) {
        deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}) + purchase.getOriginalJson());
        deFa.postPurchase(purchase);
    }

    /**
     * Each product is forwarded to postProgramRaw with the order id and developer payload, and
     * then its cached JSON is dropped.
     */
    @Override
    public void onPurchaseUpdated(Purchase purchase, @NonNull String procId, boolean isSuccess) {
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + procId);
        for (final String skuId : purchase.getProducts()) {
            incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35), skuId);
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}), purchase.getOrderId());
            deFa.postProgramRaw(skuId, purchase.getOrderId(), purchase.getDeveloperPayload());
            // 处理完成后清除已执行的订单缓存
            final Map<String, String> localDb = PurchaseCache.load();
            localDb.remove(skuId);
            PurchaseCache.save(localDb);
        }
    }

    /**
     * Forwards each product like onPurchaseUpdated does, but leaves PurchaseCache unchanged.
     */
    @Override
    public void onPurchaseAcknowledged(Purchase purchase, boolean isSuccess) {
        for (final String skuId : purchase.getProducts()) {
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}), skuId);
            incQualified.slotInt(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35), purchase.getOrderId());
            deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
            deFa.postProgramRaw(skuId, purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }

    @Override
    public void onError(@NonNull BillingEvent result, BillingResult billingResult, boolean isSuccess, String skuList) {
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + result.name() + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{})
                + billingResult.getResponseCode() + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{})
                + billingResult.getDebugMessage() + Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{})
                + skuList);

        // 检查上下文是否可用
        if (deFa.activity == null) {
            // Without an activity, the error is only logged and none of the deFa error calls below
            // are made.
            CacheLogger.logError(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}),
                    Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
            return;
        }
        // SETUP_FAILED goes to postResult. Connection, consume, acknowledge, query and launch
        // failures go to postGenericError, and PURCHASE_ERROR goes to postPurchaseError.
        // Product-detail failures are only logged with the sku list, and any other event is
        // ignored.
        switch (result) {
            case SETUP_FAILED: {
                deFa.postResult(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case NOT_CONNECTED:
            case CONSUME_ERROR:
            case ACKNOWLEDGE_FAILED:
            case QUERY_PURCHASES_FAILED:
            case LAUNCH_FAILED: {
                deFa.postGenericError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            case PRODUCT_DETAILS: {
                CacheLogger.logError(Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}),
                        Decoder.decodeWithLeadingSeed((byte) -35, new byte[]{}, new byte[]{}) + skuList);
                break;
            }
            case PURCHASE_ERROR: {
                deFa.postPurchaseError(billingResult.getResponseCode(), billingResult.getDebugMessage());
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onProductDetails(@NonNull String procId, @NonNull List<ProductDetails> productDetailsList, boolean isSuccess) {
        // A failed query returns without logging anything.
        if (!isSuccess) {
            return;
        }
        if (productDetailsList == null) {
            deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35));
            return;
        }
        final StringBuffer logContent = new StringBuffer();
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + productDetailsList.size());
        deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}) + productDetailsList.toString());
        logContent.append(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + procId + Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
        // Each product's details are posted on their own, in list order, between the size log and
        // the summary log.
        for (int i = 0; i < productDetailsList.size(); i++) {
            deFa.postProductDetails(productDetailsList.get(i));
        }
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + logContent.toString());
    }

    @Override
    public void onPurchasesQueried(@NonNull List<Purchase> purchaseList) {
        // Only the size of the purchase list is logged here. The purchases themselves are neither
        // stored nor passed on.
        if (purchaseList == null) {
            deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) -35, new byte[]{}));
            return;
        }
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -35) + purchaseList.size());
    }
}
