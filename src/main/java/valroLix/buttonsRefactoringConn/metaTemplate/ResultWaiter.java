/*
 * Runs on a background thread and turns the end of a billing query into a single notification,
 * reading and writing static state on deFa. It blocks on deFa.setupLatch for up to WAIT_SECONDS,
 * then clears deFa.queryInProgress. It then picks one outcome. If both the restore and subscribe
 * flags are set, it posts an empty update. If no billing result was stored, it posts a -2 error.
 * Otherwise it posts the stored result's code and debug message through postRecordsetError.
 */
package valroLix.buttonsRefactoringConn.metaTemplate;

import java.util.concurrent.TimeUnit;

import valroLix.buttonsRefactoringConn.core.util.SdkLogger;

import garroLor.Decoder;

/**
 * 结果等待者
 *
 *
 * 该类作为Runnable在后台线程中运行，等待PurchaseManager的setupLatch计数器归零，
 * 然后根据结果通知上层。
 */
class ResultWaiter implements Runnable {

    // a query that never answers ends the wait as "no result"
    static final long WAIT_SECONDS = 20;

    final ThreadLauncher launcher; // 关联的ThreadLauncher实例

    /**
     * 构造函数，关联到ThreadLauncher实例。
     *
     * @param launcher 关联的ThreadLauncher实例
     */
    ResultWaiter(ThreadLauncher launcher) {
        this.launcher = launcher;
    }

    /**
     * 执行购买结果等待逻辑。
     * 等待deFa.setupLatch计数器归零，然后根据结果通知上层。
     */
    @Override
    public void run() {
        // await returns when the latch reaches zero or after 20 seconds, and its boolean result is
        // not checked, so both cases continue the same way; an interrupt jumps to the catch,
        // leaving queryInProgress unchanged and posting nothing.
        try {
            SdkLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -107));

            // 等待setupLatch计数器归零
            deFa.setupLatch.await(WAIT_SECONDS, TimeUnit.SECONDS);

            // 重置查询进行中标志
            deFa.queryInProgress = false;

            // 如果待恢复购买和订阅都在进行中，发送空更新
            if (deFa.restoreInProgress && deFa.subscribeInProgress) {
                SdkLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -107));
                // This check comes before the stored result is examined, so when both flags are
                // set even a stored failure is not reported.
                deFa.postEmptyUpdate();
                return;
            }

            // 检查最近的结果，没有结果时以状态码-2通知上层
            if (deFa.lastBillingResult == null) {
                SdkLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}), Decoder.decodeWithSeed(new byte[]{}, (byte) -107, new byte[]{}));
                deFa.postRecordsetError(-2, Decoder.decodeWithSeed(new byte[]{}, (byte) -107, new byte[]{}));
                return;
            }

            // 处理成功或错误结果
            SdkLogger.verbose(Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}));
            if (deFa.lastBillingResult == null) {
                deFa.postRecordsetError(-2, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -107));
                return;
            }
            // Any stored code, success or failure, is forwarded unchanged together with its debug
            // message.
            deFa.postRecordsetError(deFa.lastBillingResult.getResponseCode(), deFa.lastBillingResult.getDebugMessage());

        } catch (InterruptedException e) {
            // 处理线程中断异常
            SdkLogger.error(Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) -107, new byte[]{}, new byte[]{})
                    + e.getMessage());
        }
    }
}
