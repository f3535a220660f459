/*
 * Maps a loader's floor price to Bounds. The max stays at the floor, while the min is the floor
 * times factor unless the floor is negative, and a remote-config rule can override the min.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import valroLix.buttonsRefactoringConn.cache.log.LogUtil;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class ValueScaler extends DefaultValueMapper {
    final float factor;

    ValueScaler(float scale) {
        this.factor = scale;
    }

    @Override
    public Bounds apply(AdLoader loader) {
        Bounds bounds = new Bounds();
        bounds.setMinValue(loader.getFloorPrice());
        bounds.setMaxValue(loader.getFloorPrice());
        String unitId= AdLoader.toUpperPrefix(loader.getCurrentId());
        LogUtil.warn(LogContext.getLogTag(),Decoder.decodeWithLeadingSeed((byte) 55
                ,new byte[]{},new byte[]{})+unitId);
        // A negative floor is kept unscaled. For example, with factor 0.8 a floor of 2.0 gives a
        // min of 1.6, while a floor of -1 stays -1.
        if(loader.getFloorPrice()<0){
            bounds.setMinValue(loader.getFloorPrice());
        }else {
            bounds.setMinValue(loader.getFloorPrice()*factor);
        }
        // When setting 46 is on, the floor is exactly zero and the configured string equals the
        // upper-prefixed unit ID, the min becomes 9999.0, replacing the scaled value.
        if(RemoteConfig.getBooleanSetting46()
                &&loader.getFloorPrice()==0.0
                &&RemoteConfig.getStringSetting3().equals(unitId)){
            bounds.setMinValue(9999.0);
        }
        return bounds;
    }
}
