/*
 * Runnable posted from IntegrateHandler.onStop. While the handler's trackForeground flag is set,
 * it refreshes the handler's inForeground flag from DeviceChecker and calls incQualified.slotInt
 * once the app is no longer in front. Every run ends with one warning line through SdkLogger.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.cache.DeviceChecker;
import valroLix.buttonsRefactoringConn.core.util.SdkLogger;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

// 内部任务类
class ForegroundCheckTask implements Runnable {

    final IntegrateHandler handler;

    ForegroundCheckTask(IntegrateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if(handler.trackForeground) {

            // 检测应用是否处于前台
            handler.inForeground = DeviceChecker.isAppInForeground(handler);

            // 处于后台时通知监听器
            if (!handler.inForeground) {
                incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}), null);
            }
            // The logged text ends with the freshly computed inForeground value.
            SdkLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithLeadingSeed((byte) -41, new byte[]{}, new byte[]{}) + handler.inForeground);
        }
        else{
            // With tracking off, inForeground keeps its previous value and only the fixed warning
            // is logged.
            SdkLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithLeadingSeed((byte) -41, new byte[]{}, new byte[]{}));
        }
    }
}
