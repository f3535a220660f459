/*
 * Maps an ad loader to Bounds whose minimum and maximum both start at the loader's expiry ratio.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.storage.logging.Logger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class RecordMapper extends DefaultValueMapper {
    @Override
    public Bounds apply(AdLoader h) {
        Bounds bounds = new Bounds();

        bounds.setMinValue(h.getExpiryRatio());
        bounds.setMaxValue(h.getExpiryRatio());

        String adId = AdLoader.toUpperPrefix(h.getAdUnitId());

        Logger.warn(AdsContext.getLogTag(),Decoder.decodeWithLeadingSeed((byte)54,new byte[]{},new byte[]{}) + adId);

        // When the flag is on and a loader with an expiry ratio of 0 matches the configured id,
        // only the minimum becomes 9999. The result is bounds of 9999 and 0.
        if ( RemoteConfig.getBooleanSetting46() ) {
            if (h.getExpiryRatio() == 0 && RemoteConfig.getStringSetting3().equals(adId) ) {
                bounds.setMinValue(9999);
            }
        }

        return bounds;
    }

}
