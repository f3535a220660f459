/*
 * Runs a retry pass over all AdScheduler loaders on behalf of SplashAdManager. Each loader that
 * allows retries and is not already retrying is marked as retrying and told to retry after
 * delayMillis. Every other loader has its state logged. The first such loader also makes the owner
 * schedule a load with the stored delay and timeout.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import sdk.ads.util.log.LogUtil;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class RetryAllTask implements Runnable {

    final SplashAdManager owner;
    final long delayMillis;
    final long timeoutMillis;

    RetryAllTask(SplashAdManager owner, long delay, long timeout) {
        this.owner = owner;
        this.delayMillis = delay;
        this.timeoutMillis = timeout;
    }

    @Override
    public void run() {

        LogUtil.warn(SplashAdManager.getTag(), Decoder.decodeWithSeed(new byte[]{}, (byte)57, new byte[]{}));

        // This flag limits the owner to one scheduleLoad call per run; three loaders that cannot
        // retry still cause only one call.
        boolean scheduled = false;

        for (AdLoader h : AdScheduler.loaders.values()) {
            if (h.isRetryEnabled() && !h.isRetrying()) {

                // The loader is marked as retrying before retryAfter, so a later pass sees it as
                // busy and skips it instead of adding a second retry.
                h.setRetrying(true);
                h.retryAfter(this.delayMillis);
            } else {

                LogUtil.warn(SplashAdManager.getTag(), Decoder.decodeWithLeadingSeed((byte)57, new byte[]{}, new byte[]{}) +h.getName()+ Decoder.decodeWithSeed(new byte[]{}, (byte)57, new byte[]{})+h.isRetryEnabled()+ Decoder.decodeWithSeed(new byte[]{}, (byte)57, new byte[]{})+h.getRetryState()+ Decoder.decodeWithSeed(new byte[]{}, (byte)57, new byte[]{}));

                // Loaders that come after the first one that cannot retry are still logged, but
                // they do not schedule again.
                if (scheduled) {
                    continue;
                }

                this.owner.scheduleLoad(this.delayMillis, this.timeoutMillis);
                scheduled = true;
            }
        }
    }
}
