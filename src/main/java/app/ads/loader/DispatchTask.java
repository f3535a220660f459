/*
 * Vets one ad request against remote switches before passing slot, type and delay to
 * AdLoader.requestAd. The checks run in order, and the first one that matches logs the placement
 * name and drops the request. They cover types 0, 8 and 10 when a switch or the owner's forceLoad
 * is set, then type 1, type 11, any type AdLoader.isAllowedCode accepts, and finally types 3, 4
 * and 5.
 */
package app.ads.loader;

import base.core.common.utils.AppLogger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

class DispatchTask implements Runnable {
    final AdLoader owner;
    final int type;
    final int slot;
    final long delay;

    DispatchTask(AdLoader owner, int type, int slot, long delay) {
        this.owner = owner;
        this.type = type;
        this.slot = slot;
        this.delay = delay;
    }

    @Override
    public void run() {
        // 配置控制的类型0、8、10拦截
        if ((RemoteConfig.getBooleanSetting55() || owner.forceLoad) && (type == 0 || type == 8 || type == 10)) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }

        // 配置控制的类型1、类型11及主全屏类型拦截
        if (RemoteConfig.getBooleanSetting19() && type == 1) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }
        if (RemoteConfig.getBooleanSetting18() && type == 11) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }
        // Comes after the type 1 and type 11 checks, so those switches decide first for their own
        // types.
        if (RemoteConfig.getBooleanSetting17() && AdLoader.isAllowedCode(type)) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }

        // 配置控制的特殊类型拦截（配置11：类型3,4,5）
        if (RemoteConfig.getBooleanSetting11()) {
            // Once this switch is on, the task ends inside this block either way, so the request
            // line below is never reached.
            if (type == 3 || type == 4 || type == 5) {
                AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            } else {
                owner.requestAd(slot, type, delay);
            }
            return;
        }

        // 正常处理请求
        owner.requestAd(slot, type, delay);
    }
}
