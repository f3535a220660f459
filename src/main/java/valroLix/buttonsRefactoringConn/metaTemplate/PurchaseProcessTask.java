package valroLix.buttonsRefactoringConn.metaTemplate;

import com.android.billingclient.api.Purchase;

import valroLix.buttonsRefactoringConn.billing.BillingManager;
import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class PurchaseProcessTask implements Runnable {
    final Purchase purchase;
    final String userId;

    PurchaseProcessTask(Purchase p, String u) {
        this.purchase = p;
        this.userId = u;
    }

    @Override
    public void run() {
        if (purchase.getProducts().size() > 0) {
            LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -110, new byte[]{})
                            + purchase.getProducts().get(0));
            LogHelper.warn(ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decodeKeyFirst((byte) -110, new byte[]{}, new byte[]{}) + userId);
            String sign_data = purchase.getSignature();
            String sn = purchase.getProducts().get(0);
            String order = purchase.getOrderId();
            String sign_str = purchase.getDeveloperPayload();
            BillingManager.setUserId(this.userId);
            deFa.processNestBra(this.userId, sign_data, sn, order, sign_str);
        }
    }
}
