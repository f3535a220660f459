/*
 * Receives billing query outcomes and turns each into state changes and messages on deFa. Every
 * path counts down deFa.setupLatch, so a thread awaiting it is released whether the query ended in
 * an event, an error or a product list. restoreInProgress ends false after an event or error and
 * true once product details have been posted.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import valroLix.buttonsRefactoringConn.billing.BillingEvent;
import valroLix.buttonsRefactoringConn.billing.BillingListener;
import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class ProductDetailsListener extends BillingListener {

    @Override
    public void onEvent(@NonNull BillingEvent event, boolean shouldNotify) {
        deFa.postGenericMessage(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{})
                + event.name());
        // Cleared before the latch is released, so a waiter woken by the countdown already sees
        // the flag reset.
        deFa.restoreInProgress = false;
        deFa.setupLatch.countDown();
    }

    @Override
    public void onError(@NonNull BillingEvent event, BillingResult billingResult, boolean shouldNotify, String errorMsg) {
        deFa.restoreInProgress = false;
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}),
                ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}) + errorMsg);
        // Kept after the log so code that runs once the latch opens can read why the query failed.
        deFa.lastBillingResult = billingResult;
        deFa.setupLatch.countDown();
    }

    @Override
    public void onProductDetails(@NonNull String type, @NonNull List<ProductDetails> data, boolean shouldNotify) {
        // Despite the annotation a null list is handled: one message is posted and the latch
        // released, leaving restoreInProgress unchanged.
        if (data == null) {
            deFa.postGenericMessage(ByteStringDecoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}));
            deFa.setupLatch.countDown();
            return;
        }
        StringBuffer msg = new StringBuffer();
        deFa.postGenericMessage(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{})
                + data.size());
        deFa.postGenericMessage(ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -109)
                + data.toString());
        msg.append(ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -109) + type
                + ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) -109, new byte[]{}));
        // Each item is posted on its own in list order; a list of three yields three
        // postProductDetails calls after the size and list messages.
        for (int i = 0; i < data.size(); i++) {
            deFa.postProductDetails(data.get(i));
        }
        deFa.postGenericMessage(ByteStringDecoder.decodeKeyFirst((byte) -109, new byte[]{}, new byte[]{}));
        // Set true only after all details have been posted and just before the latch opens.
        deFa.restoreInProgress = true;
        deFa.setupLatch.countDown();
    }
}
