package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import valroLix.buttonsRefactoringConn.billing.BillingEvent;
import valroLix.buttonsRefactoringConn.billing.BillingEventAdapter;
import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class SetupListener extends BillingEventAdapter {
    @Override
    public void onStepDone(@NonNull BillingEvent event, boolean fromDeferred) {
        PurchaseManager.logWithTimestamp(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + event.name());
        PurchaseManager.subscribeInProgress = false;
        PurchaseManager.setupLatch.countDown();
    }

    @Override
    public void onStepFailed(@NonNull BillingEvent event, BillingResult billingResult, boolean fromDeferred, String errorMsg) {
        PurchaseManager.subscribeInProgress = false;
        LogUtil.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}) + errorMsg);
        PurchaseManager.lastBillingResult = billingResult;
        PurchaseManager.setupLatch.countDown(); // 失败也解除阻塞
    }

    @Override
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> productDetailList, boolean fromDeferred) {

        if (productDetailList == null) {
            PurchaseManager.logWithTimestamp(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
            PurchaseManager.setupLatch.countDown();
            return;
        }
        StringBuffer msg = new StringBuffer();
        PurchaseManager.logWithTimestamp(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}) + productDetailList.size());
        PurchaseManager.logWithTimestamp(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + productDetailList.toString());
        msg.append(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{})).append(type).append(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
        for (int j = 0; j < productDetailList.size(); j++) {
            PurchaseManager.postProductDetails(productDetailList.get(j));
        }
        PurchaseManager.logWithTimestamp(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}) + msg.toString());
        PurchaseManager.subscribeInProgress = true;
        PurchaseManager.setupLatch.countDown();
    }
}
