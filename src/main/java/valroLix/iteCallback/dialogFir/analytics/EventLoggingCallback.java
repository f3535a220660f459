/*
 * Result listener that logs the received string and then reports it to Tenjin as a named event.
 */
package valroLix.iteCallback.dialogFir.analytics;

import com.tenjin.android.TenjinSDK;

import app.common.imageloader.cache.LogUtil;
import app.core.platform.ResultDispatcher;

import garroLor.Decoder;

class EventLoggingCallback implements ResultDispatcher.ResultListener {
    @Override
    public void onResult(String encryptedConfig) {
        LogUtil.warn(Decoder.decodeWithSeed(new byte[]{}, (byte)0x0C, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte)0x0C) + encryptedConfig);
        TenjinSDK sdk = TenjinHelper.getSdk();
        // The warning is written even when no SDK instance is available; the event is sent only
        // when TenjinHelper returns one.
        if (sdk != null) sdk.eventWithName(encryptedConfig);
    }
}
