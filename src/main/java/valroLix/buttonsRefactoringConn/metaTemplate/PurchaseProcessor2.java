/*
 * Checks a batch of billing purchases against the purchase JSON saved by BillingManager, as a
 * Runnable whose context and list are fixed at construction. A null or empty list falls back to
 * deFa.checkStoredPurchase for the context target. For each purchase it logs the purchase and
 * takes its first product ID. If that ID matches the saved record and the subscription is active,
 * the saved data is reported as a recovered purchase; otherwise the live purchase goes to
 * deFa.processPurchase. State is shared through static members of deFa, including
 * unconsumedProducts.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import valroLix.buttonsRefactoringConn.core.util.SdkLogger;
import valroLix.buttonsRefactoringConn.cache.TextHelper;

import garroLor.Decoder;

/**
 * 购买处理器
 *
 *
 * 该类作为Runnable运行，逐个处理购买记录，
 * 根据已保存的购买数据进行不同的处理逻辑。
 */
class PurchaseProcessor2 implements Runnable {
    final PurchaseContext context; // 关联的PurchaseContext实例
    /**
     * Raw list; run casts it to List<Purchase>, so any element of another type fails with
     * ClassCastException when the loop reaches it.
     */
    final List purchases; // 购买列表

    /**
     * 构造函数，关联到PurchaseContext实例。
     *
     * @param context   关联的PurchaseContext实例
     * @param purchases 待处理的购买列表
     */
    PurchaseProcessor2(PurchaseContext context, List purchases) {

        this.context = context;
        this.purchases = purchases;
    }

    @Override
    public void run() {
        // 没有购买记录
        if (purchases == null || purchases.size() == 0) {
            deFa.checkStoredPurchase(context.target);
            return;
        }

        // 处理每个购买记录
        for (Purchase purchase : (List<Purchase>) purchases) {
            deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) 127, new byte[]{}) + purchase.toString());

            // 检查产品列表是否有效
            if (purchase.getProducts() == null || purchase.getProducts().size() == 0) {
                deFa.postPurchaseError(-1, Decoder.decodeWithSeed(new byte[]{}, (byte) 127, new byte[]{}));
                // Returning here ends the whole run, so purchases after one with no products are
                // not handled.
                return;
            }

            // Only the first product is compared with the saved record, so a purchase with several
            // products is matched by that one alone.
            String productId = purchase.getProducts().get(0);
            String originalJson = purchase.getOriginalJson();
            // The saved JSON is read again on every iteration, so each purchase is compared with
            // whatever BillingManager holds at that moment.
            String savedJson = BillingManager.getSavedPurchaseJson();

            if (!TextHelper.isEmpty(savedJson)) {
                try {
                    JSONObject json = new JSONObject(savedJson);

                    // 获取付费时间的订单ID
                    String orderIdFromPayTime = deFa.trimOrderId(json);

                    // 将付费时间的orderID补充到JSON中
                    json.put(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 127), orderIdFromPayTime);

                    // The JSON logged here, and used below to rebuild a Purchase with an empty
                    // signature, already carries the added order ID, while the savedJson passed on
                    // later is the unmodified string.
                    SdkLogger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) 127, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 127, new byte[]{}, new byte[]{}) + json.toString());

                    // 重新构建Purchase对象
                    Purchase restoredPurchase = new Purchase(json.toString(), "");

                    // 检查订阅状态
                    boolean isActive = deFa.isSubscriptionActive(json);

                    // 检查是否为当前购买且订阅有效
                    if (json.optString(Decoder.decodeWithSeed(new byte[]{}, (byte) 127, new byte[]{})).equals(productId) && isActive) {
                        // 将新的Purchase对象添加到unconsumedProducts中
                        deFa.unconsumedProducts.addAll(restoredPurchase.getProducts());
                        // 使用新的Purchase对象调用postPurchaseRecovered
                        deFa.postProcessPurchaseRecovered(restoredPurchase, savedJson);
                    } else {
                        // 使用原始的Purchase对象处理
                        deFa.processPurchase(context.target, purchase, productId, originalJson);
                    }
                } catch (JSONException e) {
                    // A malformed saved record is only logged: this purchase goes through neither
                    // the recovered path nor processPurchase, and the loop moves on to the next
                    // one.
                    SdkLogger.error(Decoder.decodeWithSeed(new byte[]{}, (byte) 127, new byte[]{}), e.getMessage());
                }
            } else {
                // 已保存的JSON为空时的处理
                deFa.processPurchase(context.target, purchase, productId, originalJson);
            }
        }
    }
}
