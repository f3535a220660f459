/*
 * Runs after a type's cooldown ends for a LoadTask that the gate deferred, and reads the slot,
 * type, error and loader from that task.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;

import garroLor.Decoder;

/**
 * 冷却结束后的回调: 按配置过滤类型,其余结果继续上报
 */
class RetryTask implements Runnable {

    final LoadTask loadTask;

    RetryTask(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void run() {
        // 被配置过滤的类型不再上报
        if ((RemoteConfig.getBooleanSetting55() || loadTask.adLoader.forceLoad)
                && (loadTask.type == 0 || loadTask.type == 8 || loadTask.type == 10)
                || RemoteConfig.getBooleanSetting19() && loadTask.type == 1
                || RemoteConfig.getBooleanSetting18() && loadTask.type == 11
                || RemoteConfig.getBooleanSetting17() && AdLoader.isAllowedCode(loadTask.type)) {
            Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
            return;
        }

        if (RemoteConfig.getBooleanSetting11() && (loadTask.type == 3 || loadTask.type == 4 || loadTask.type == 5)) {
            Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -41, new byte[]{}));
            return;
        }

        // Every other result goes to reportWithDelay with the original slot, type, code, message
        // and detail, rather than to LoadTask's immediate re-request.
        loadTask.adLoader.reportWithDelay(loadTask.slot, loadTask.type, loadTask.errorCode, loadTask.message, loadTask.detail);
    }
}
