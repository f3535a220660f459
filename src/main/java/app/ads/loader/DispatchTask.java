package app.ads.loader;

import base.core.common.utils.AppLogger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

class DispatchTask implements Runnable {
    final AdLoader owner;
    final int action;
    final int group;
    final long delay;

    DispatchTask(AdLoader owner, int action, int group, long delay) {
        this.owner = owner;
        this.action = action;
        this.group = group;
        this.delay = delay;
    }

    @Override
    public void run() {
        // 配置控制的代码0、8、10拦截
        boolean config55Status = RemoteConfig.getBooleanSetting55();
        if ((config55Status || owner.forceLoad) && (action == 0 || action == 8 || action == 10)) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }

        // 配置控制的代码1、代码11及允许代码拦截
        boolean config19Status = RemoteConfig.getBooleanSetting19();
        if (config19Status && action == 1) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }
        boolean config18Status = RemoteConfig.getBooleanSetting18();
        if (config18Status && action == 11) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }
        boolean config17Status = RemoteConfig.getBooleanSetting17();
        if (config17Status && AdLoader.isAllowedCode(action)) {
            AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            return;
        }

        // 配置控制的特殊代码拦截（配置11：代码3,4,5）
        boolean config11Status = RemoteConfig.getBooleanSetting11();
        if (config11Status) {
            boolean shouldSkip = action == 3 || action == 4 || action == 5;
            if (shouldSkip) {
                AppLogger.warn(Decoder.decodeWithLeadingSeed((byte) 11, new byte[]{}, new byte[]{}), owner.getPlacementName() + Decoder.decodeWithSeed(new byte[]{}, (byte) 11, new byte[]{}));
            } else {
                owner.requestAd(group, action, delay);
            }
            return;
        }

        // 正常处理请求
        owner.requestAd(group, action, delay);
    }
}
