/*
 * Handles billing callbacks, and each of the three callbacks counts deFa.setupLatch down on every
 * path, so a waiting thread is released whatever the outcome. Events and errors clear
 * deFa.subscribeInProgress, and an error also stores its BillingResult in deFa.lastBillingResult.
 * Product details are posted one item at a time, and only a non-null list sets subscribeInProgress
 * to true.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import valroLix.buttonsRefactoringConn.billing.BillingEvent;
import valroLix.buttonsRefactoringConn.billing.BillingListener;
import valroLix.buttonsRefactoringConn.cache.log.LogUtil;

import garroLor.Decoder;

class SetupListener extends BillingListener {
    @Override
    public void onEvent(@NonNull BillingEvent event, boolean fromDeferred) {
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + event.name());
        deFa.subscribeInProgress = false;
        deFa.setupLatch.countDown();
    }

    @Override
    public void onError(@NonNull BillingEvent event, BillingResult billingResult, boolean fromDeferred, String errorMsg) {
        deFa.subscribeInProgress = false;
        LogUtil.verbose(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}) + errorMsg);
        deFa.lastBillingResult = billingResult;
        deFa.setupLatch.countDown(); // 失败也解除阻塞
    }

    @Override
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> productDetailList, boolean fromDeferred) {

        // The list is annotated @NonNull but still checked. A null list posts a message and
        // releases the latch without changing subscribeInProgress.
        if (productDetailList == null) {
            deFa.postGenericMessage(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
            deFa.setupLatch.countDown();
            return;
        }
        StringBuffer msg = new StringBuffer();
        deFa.postGenericMessage(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}) + productDetailList.size());
        deFa.postGenericMessage(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0x93) + productDetailList.toString());
        // msg holds only the type between two fixed strings; the product details themselves are
        // posted one by one in the loop below rather than appended here.
        msg.append(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{})).append(type).append(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x93, new byte[]{}));
        for (int j = 0; j < productDetailList.size(); j++) {
            deFa.postProductDetails(productDetailList.get(j));
        }
        deFa.postGenericMessage(Decoder.decodeWithLeadingSeed((byte) 0x93,new byte[]{}, new byte[]{}) + msg.toString());
        // The flag is set only after every item has gone to postProductDetails, and an empty list
        // still sets it; the latch is released last.
        deFa.subscribeInProgress = true;
        deFa.setupLatch.countDown();
    }
}
