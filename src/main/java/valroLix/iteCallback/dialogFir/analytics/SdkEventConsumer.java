/*
 * Reports each received label to Tenjin as a named event, after logging it.
 */
package valroLix.iteCallback.dialogFir.analytics;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import app.common.imageloader.cache.LogUtil;

import garroLor.Decoder;

class SdkEventConsumer implements Consumer<String> {
    @Override
    public void accept(String label) {
        TenjinSDK sdk = TenjinHelper.getSdk();
        // With no SDK instance, nothing is logged or sent.
        if (sdk != null) {
            LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte) 0x0C, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x0C) + label);
            sdk.eventWithName(label);
        }
    }
}
