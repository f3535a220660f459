/*
 * Runnable that normalises a product id, order id and developer payload, logs each, then hands
 * them to deFa.programmerRawCo. A debug line is logged before the values and another after the
 * call returns, bracketing it in the log.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import android.text.TextUtils;

import app.sdk.common.cache.LogHelper;

import strings.ByteStringDecoder;

class ProgramRawTask implements Runnable {
    final String productId, orderId, developerPayload;

    ProgramRawTask(String productId, String orderId, String developerPayload) {
        this.productId = productId;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is true for null as well as zero-length text, so a null argument
        // reaches the log lines and programmerRawCo as an empty string instead of null.
        String product = !TextUtils.isEmpty(productId) ? productId : "";
        String order = !TextUtils.isEmpty(orderId) ? orderId : "";
        String payload = !TextUtils.isEmpty(developerPayload) ? developerPayload : "";
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}));
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + product);
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115) + order);
        LogHelper.info(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyFirst((byte) 115, new byte[]{}, new byte[]{}) + payload);
        // Receives the normalised values, never the raw constructor fields.
        deFa.programmerRawCo(product, order, payload);
        LogHelper.debug(ByteStringDecoder.decodeKeyMiddle(new byte[]{}, (byte) 115, new byte[]{}),
                ByteStringDecoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 115));
    }
}
