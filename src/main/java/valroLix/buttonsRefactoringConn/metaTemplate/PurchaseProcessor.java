/*
 * Logs a billing Purchase and forwards its original JSON, signature, first product id, order id
 * and developer payload to deFa.processNestBra. Purchases with an empty product list are skipped
 * without logging.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import valroLix.buttonsRefactoringConn.common.log.LogUtil;

import garroLor.Decoder;

/**
 * 回调数据处理
 */
class PurchaseProcessor implements Runnable {

    final Purchase purchase;

    PurchaseProcessor(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // Only the first product id is used, so any further products in a multi-product purchase
        // are not forwarded.
        if (purchase.getProducts().size() > 0) {
            LogUtil.warn(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeKeyMiddle(new byte[]{}, (byte) -110, new byte[]{}) + purchase.getProducts().get(0));
            String originalJson = purchase.getOriginalJson();
            LogUtil.warn(Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}), Decoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + originalJson);
            deFa.processNestBra(originalJson, purchase.getSignature(), purchase.getProducts().get(0), purchase.getOrderId(), purchase.getDeveloperPayload());
        }
    }
}
