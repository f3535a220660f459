/*
 * Base for ad page views: it holds the context, page type, label, click listener and child views,
 * plays a looping scale animation, builds a top-right indicator icon and works out a loading rate.
 * applyRandomDelay compares the time since a static timestamp, which every instance shares and
 * setLastTimestamp sets, with a random window read from remote config. If too little time has
 * passed, it returns a second remote value instead. Both of those methods build a flag summary
 * with describeState and hand it to recordSetting, which logs it, forwards it to an external store
 * and swallows any exception.
 */
package app.ads.loader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import valroLix.buttonsRefactoringConn.imageloader.Drawables;
import base.core.common.utils.AppLogger;
import valroLix.buttonsRefactoringConn.cache.DeviceChecker;
import valroLix.buttonsRefactoringConn.cache.DisplayUtils;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * 视图基类 — 提供缩放动画、随机延迟计算与点击监听设置
 */
public class AnimatedPageView {

    public static final float angleLimit = 25f;
    protected String label;
    protected View.OnClickListener clickListener;
    View overlayView;
    View indicatorView;
    List<View> childViews = new ArrayList<>();
    Context context;
    protected int pageType;
    /**
     * Static, so every instance shares one timestamp; it stays 0 until setLastTimestamp runs, and
     * until then the elapsed time equals the full current epoch time in milliseconds.
     */
    private static long lastTimestamp = 0;
    private final String logTag = Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{});
    private static final String setTimeTag = Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{});
    private static final String stateTag = Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{});
    private static final String resultTag = Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{});

    /**
     * True when AdLoader.isAllowedCode accepts this view's page type; the result is only written
     * into the state summary.
     */
    private boolean isActive() {
        return AdLoader.isAllowedCode(pageType);
    }

    /**
     * Starts from a remote double and lets applyRandomDelay keep it or swap it.
     */
    public double computeRate() {
        return applyRandomDelay(RemoteConfig.getDoubleSetting1());
    }


    public List<View> getChildViews() {
        return childViews;
    }

    /**
     * 对视图播放循环缩放动画
     */
    protected void startScaleAnimation(View view) {
        // The scale factor comes from remote config, and pivots of 0.5 relative to the view keep
        // the growth centred.
        float scale = RemoteConfig.getFloatSetting19();
        Animation animation = new ScaleAnimation(
                1.0f, scale, // X轴：从1倍到配置倍数
                1.0f, scale, // Y轴：从1倍到配置倍数
                Animation.RELATIVE_TO_SELF, 0.5f, // 中心点X
                Animation.RELATIVE_TO_SELF, 0.5f  // 中心点Y
        );
        animation.setDuration(500); // 一次动画时长（毫秒）
        // Keeps the last transformed frame in place if the animation ends or is stopped.
        animation.setFillAfter(true);

        // REVERSE together with INFINITE pulses from 1.0 to the scale and back, 500 ms each way,
        // until the view's animation is cleared or replaced.
        animation.setRepeatMode(Animation.REVERSE); // 来回放大缩小
        animation.setRepeatCount(Animation.INFINITE); // 无限循环

        view.startAnimation(animation);
    }

    /**
     * 应用随机延迟（如果启用了远程配置）
     *
     * @param originalLoadingDelay 原始加载延迟值
     */
    protected double applyRandomDelay(double originalLoadingDelay) {
        // When the switch is off, timeDifference and randomDelay stay -1 and the input is returned
        // unchanged, but a state record is still written.
        boolean configEnabled = RemoteConfig.getBooleanSetting68();
        boolean isActive = isActive();
        boolean delayApplied = false;
        double result = originalLoadingDelay;
        long timeDifference = -1;
        long randomDelay = -1;

        if (configEnabled) {
            long currentTime = System.currentTimeMillis();
            // Milliseconds elapsed since the shared timestamp.
            timeDifference = currentTime - lastTimestamp;
            AppLogger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + currentTime + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + lastTimestamp);

            // 获取配置的延迟范围
            float startTime = RemoteConfig.getFloatSetting27();
            float endTime = RemoteConfig.getFloatSetting15();

            // An empty or inverted window is widened to one second; for example, start 5 and end 3
            // become 5 and 6.
            if (startTime >= endTime) {
                AppLogger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + endTime + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + startTime + Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + (startTime + 1));
                endTime = startTime + 1;
            }

            // 生成随机延迟
            Random random = new Random();
            // The bound is at least 1 so that nextInt cannot throw, and the cast truncates: start
            // 2.0 and end 4.7 give nextInt(2), so the offset is 0 or 1 and the delay is 2000 or
            // 3000 ms. A fractional start is also truncated before the multiplication, so 2.5
            // gives 2000.
            int randomOffset = random.nextInt(Math.max(1, (int) (endTime - startTime)));
            randomDelay = (long) (startTime + randomOffset) * 1000L;
            AppLogger.warn(logTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + timeDifference + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + randomDelay);

            // Less elapsed time than the random delay means too soon, so the result becomes a
            // second remote double.
            if (timeDifference < randomDelay) {
                delayApplied = true;
                AppLogger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}));
                result = RemoteConfig.getDoubleSetting2();
            }
        }

        // 记录设置状态
        String settingStatus = describeState(configEnabled, isActive, delayApplied, delayApplied);
        // This summary is always recorded; the extra result record below happens only when the
        // value was replaced.
        recordSetting(stateTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + timeDifference + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + randomDelay + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + originalLoadingDelay + Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + result + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + pageType + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + settingStatus);
        if (delayApplied) {
            recordSetting(resultTag, Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + result + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + pageType + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + settingStatus);
        }

        return result;
    }

    /**
     * 将状态转换为字符串描述
     */
    private String describeState(boolean configEnabled, boolean isActive, boolean delayApplied, boolean isEnabled) {
        // Each flag is written as 1 or 0 between fixed text pieces, in parameter order.
        return Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + (configEnabled ? 1 : 0) +
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42) + (isActive ? 1 : 0) +
                Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + (delayApplied ? 1 : 0) +
                Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + (isEnabled ? 1 : 0) +
                Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -42);
    }

    /**
     * 构造函数
     */
    public AnimatedPageView(Context context, int pageType) {
        this.context = context;
        this.pageType = pageType;
    }


    /**
     * 记录一条键值设置
     *
     * @param key   键
     * @param value 值
     */
    private void recordSetting(String key, String value) {
        // Logs, then calls incQualified.slotInt; any Exception is caught and logged with its
        // message, so recording never fails the caller.
        try {
            AppLogger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + key + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + value);
            incQualified.slotInt(key, value);
        } catch (Exception e) {
            AppLogger.error(logTag, Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    public String getLabel() {
        return label;
    }

    public void setLastTimestamp(long lastTimestamp) {
        // 更新最后的时间戳（使用静态变量）
        AppLogger.warn(logTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + lastTimestamp);
        // Writing the static field changes the next applyRandomDelay outcome for every instance,
        // not just this one.
        AnimatedPageView.lastTimestamp = lastTimestamp;

        // 记录时间戳设置
        String settingStatus = describeState(RemoteConfig.getBooleanSetting68(), isActive(), false, false);
        // Both delay flags are passed as false because no delay is evaluated here.
        recordSetting(setTimeTag, Decoder.decodeWithSeed(new byte[]{}, (byte) -42, new byte[]{}) + lastTimestamp + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + pageType + Decoder.decodeWithLeadingSeed((byte) -42, new byte[]{}, new byte[]{}) + settingStatus);
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    protected boolean isContextReady() {
        // Delegates to DeviceChecker.isSignatureMarkerValid using the context stored at
        // construction.
        return DeviceChecker.isSignatureMarkerValid(context);
    }

    /**
     * The result is a square icon of sizePx, with 2 dp of padding converted to pixels; END follows
     * the layout direction, so the icon sits at the top trailing corner of a FrameLayout parent.
     */
    protected ImageView createIndicatorView(Context context, int sizePx) {
        ImageView v = new ImageView(context);
        v.setImageResource(Drawables.drawableIcon);

        // 设置内边距
        int padding = DisplayUtils.toPixels(context, 2.0f);
        v.setPadding(padding, padding, padding, padding);

        // 设置布局参数
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(sizePx, sizePx);
        lp.gravity = Gravity.TOP | Gravity.END; // 右上
        v.setLayoutParams(lp);
        return v;
    }

    /**
     * Does nothing in this class.
     */
    public void reset() {

    }


    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
