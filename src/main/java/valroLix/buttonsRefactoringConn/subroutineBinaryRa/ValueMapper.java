/*
 * Maps a loader to a Bounds whose min and max both equal the loader's price, with a single
 * override for a zero price.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import app.ads.util.log.AppLog;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ValueMapper extends DefaultValueMapper {
    ValueMapper() {
    }

    @Override // androidx.arch.core.util.Function
    public Bounds apply(AdLoader adLoader) {
        Bounds bounds = new Bounds();
        bounds.setMinValue(adLoader.getPrice());
        bounds.setMaxValue(adLoader.getPrice());
        String upperPrefix = AdLoader.toUpperPrefix(adLoader.getLastMessage());
        AppLog.warn(HandlerController.getLogTag(), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 240) + upperPrefix);
        // The override applies only when the remote flag is on, the price is exactly 0.0 and the
        // configured string equals the prefix from AdLoader.toUpperPrefix. Then min becomes 9999.0
        // while max stays at the price, so price 0.0 gives min 9999.0 and max 0.0.
        if (RemoteConfig.getBooleanSetting46() && adLoader.getPrice() == 0.0d && RemoteConfig.getStringSetting3().equals(upperPrefix)) {
            bounds.setMinValue(9999.0d);
        }
        return bounds;
    }
}
