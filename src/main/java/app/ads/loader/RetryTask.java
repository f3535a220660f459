package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

/**
 * holder 就绪后的回调: 按配置过滤错误码,其余结果继续上报
 */
class RetryTask implements Runnable {

    final LoadTask loadTask;

    RetryTask(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        // 被配置过滤的错误码不再上报
        if ((RemoteConfig.getBooleanSetting55() || loadTask.adLoader.forceLoad)
                && (loadTask.code == 0 || loadTask.code == 8 || loadTask.code == 10)
                || RemoteConfig.getBooleanSetting19() && loadTask.code == 1
                || RemoteConfig.getBooleanSetting18() && loadTask.code == 11
                || RemoteConfig.getBooleanSetting17() && AdLoader.isAllowedCode(loadTask.code)) {
            Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
            return;
        }

        if (RemoteConfig.getBooleanSetting11() && (loadTask.code == 3 || loadTask.code == 4 || loadTask.code == 5)) {
            Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
            return;
        }

        loadTask.adLoader.reportWithDelay(loadTask.slot, loadTask.code, loadTask.value, loadTask.message, loadTask.detail);
    }
}
