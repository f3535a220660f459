package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import valroLix.buttonsRefactoringConn.billing.BillingEvent;
import app.sdk.billing.BillingListener;
import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class ProductDetailsListener extends BillingListener {

    @Override
    public void onProductFailed(@NonNull BillingEvent be, boolean hasData) {
        PurchaseManager.logWithTimestamp(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{})
                + be.name());
        PurchaseManager.restoreInProgress = false;
        PurchaseManager.setupLatch.countDown();
    }

    @Override
    public void onProductResult(@NonNull BillingEvent be, BillingResult br, boolean hasData, String data) {
        PurchaseManager.restoreInProgress = false;
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}),
                ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}) + data);
        PurchaseManager.lastBillingResult = br;
        PurchaseManager.setupLatch.countDown();
    }

    @Override
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> data, boolean hasData) {
        if (data == null) {
            PurchaseManager.logWithTimestamp(ByteStringDecoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}));
            PurchaseManager.setupLatch.countDown();
            return;
        }
        StringBuffer sb = new StringBuffer();
        PurchaseManager.logWithTimestamp(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{})
                + data.size());
        PurchaseManager.logWithTimestamp(ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -109)
                + data.toString());
        sb.append(ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -109) + type
                + ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}));
        for (int i = 0; i < data.size(); i++) {
            PurchaseManager.postProductDetails(data.get(i));
        }
        PurchaseManager.logWithTimestamp(ByteStringDecoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}));
        PurchaseManager.restoreInProgress = true;
        PurchaseManager.setupLatch.countDown();
    }
}
