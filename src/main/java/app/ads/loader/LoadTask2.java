package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.DateUtils;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

class LoadTask2 implements Runnable {
    final AdLoader loader;
    final String tag;
    final String detail;

    LoadTask2(AdLoader h, String s, String s1) {
        loader = h;
        tag = s;
        detail = s1;
    }

    @Override
    public void run() {
        if (loader.cooldownGate.showWhenReady(new LoadRetryTask(this))) return;
        loader.activityReady = false;
        loader.closed4 = false;
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = loader;
        adLoader.loadTime = DateUtils.formatDuration(adLoader.firstShowMillis, currentTimeMillis);
        incQualified.slotInt(Decoder.decodeWithSeed(new byte[]{}, (byte) 15, new byte[]{}), Decoder.decodeWithLeadingSeed((byte) 15, new byte[]{}, new byte[]{}) + tag + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 15) + detail);
        loader.scheduleLoad(AdLoader.dismissDelayMs);
    }
}
