/*
 * Forwards an ad impression to Tenjin, choosing the SDK method by comparing the payload's label
 * against two decoded strings. A label matching neither string is ignored; a match calls the
 * related impression method with the payload and then logs a warning.
 */
package valroLix.iteCallback.dialogFir.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import app.common.imageloader.cache.LogUtil;

import garroLor.Decoder;

class AdImpressionConsumer implements Consumer<EventPayload> {
    @Override
    public void accept(EventPayload eventPayload) {
        TenjinSDK sdk = TenjinHelper.getSdk();
        // The first comparison wins, so the second branch is only tried when the label does not
        // match the first string.
        if (eventPayload.label.equals(Decoder.decodeWithLeadingSeed ((byte)0x0C, new byte[]{}, new byte[]{}))) {
            sdk.eventAdImpressionAppLovin(eventPayload.payload);
            LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x0C, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x0C, new byte[]{}));
        } else if (eventPayload.label.equals(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x0C))) {
                sdk.eventAdImpressionTopOn(eventPayload.payload);
                LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x0C, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) 0x0C, new byte[]{}));
            }
    }
}
