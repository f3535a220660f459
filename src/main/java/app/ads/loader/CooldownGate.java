package app.ads.loader;

import android.os.Handler;
import android.os.Looper;

/**
 * 冷却门: 广告展示时置 coolingDown; 冷却中时 deferUntilCooledDown 把动作延后到冷却结束
 * (经 ResetFlagRunnable 清除 coolingDown 再运行), 返回 true 表示调用方应停止
 */
public class CooldownGate {
    public boolean coolingDown;
    final long cooldownMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CooldownGate(long cooldownMillis) {
        this.cooldownMillis = cooldownMillis;
    }

    /** 冷却中返回 true, 不延后任何动作 */
    public boolean isCoolingDown() {
        return coolingDown;
    }

    public boolean deferUntilCooledDown(Runnable r) {
        if (!coolingDown) return false;
        handler.postDelayed(new ResetFlagRunnable(this, r), cooldownMillis);
        return true;
    }
}
