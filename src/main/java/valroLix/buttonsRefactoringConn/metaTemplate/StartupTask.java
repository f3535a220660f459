/*
 * Runs the start-up sequence for an IntegrateHandler: initialize it, attach it through
 * ActivityAttacher, then pass it to ActivityScheduler.schedule and
 * ActivityScheduler.onActivityStarted in that order. The first two steps each catch any Throwable,
 * log it and report it through incQualified.slotInt, so a failure in one still lets the later
 * steps run.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import valroLix.buttonsRefactoringConn.core.util.SdkLogger;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.ActivityAttacher;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.ActivityScheduler;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

// 内部任务类
class StartupTask implements Runnable {

    final IntegrateHandler handler;

    StartupTask(IntegrateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 各步骤的异常分别记录并上报，不影响后续步骤
        try {
            handler.initialize();
        } catch (Throwable e) {
            SdkLogger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithLeadingSeed((byte) -41, new byte[]{}, new byte[]{}) + e.getMessage());
            
            
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -41, new byte[]{}, new byte[]{}) + e.getMessage());
        }

        try {
            SdkLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41));
            // This step runs even when initialize threw, so ActivityAttacher may receive a handler
            // that was not fully set up.
            ActivityAttacher.attachActivity(handler);
        } catch (Throwable e) {
            SdkLogger.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}) + e.getMessage());
            
            
            
            
            
            incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}) + e.getMessage());
        }

        SdkLogger.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -41), Decoder.decodeWithSeed(new byte[]{}, (byte) -41, new byte[]{}));
        // These two calls sit outside any try, so a throw from either escapes run, and
        // onActivityStarted is skipped when schedule throws.
        ActivityScheduler.schedule(handler);
        ActivityScheduler.onActivityStarted(handler);
    }
}
