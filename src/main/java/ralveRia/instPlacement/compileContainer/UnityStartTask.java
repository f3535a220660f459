/*
 * Switches the screen over to the Unity view. It sets evalLvalueAss.unityActive, hides the banner
 * and glView, and starts a shared repeating timer that reloads the loader while that flag stays
 * true. It then creates the UnityPlayer, or focuses an existing one when rootLayout is also set.
 * One millisecond later, on the UI thread, it attaches the player to unityLayer, resumes it and
 * makes it visible and focused.
 */
package ralveRia.instPlacement.compileContainer;

import android.os.Handler;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import valroLix.buttonsRefactoringConn.cache.log.AppLog;
import valroLix.iteCallback.dialogFir.evalLvalueAss;

import garroLor.Decoder;

/**
 * Unity 启动任务
 */
class UnityStartTask implements Runnable {
    @Override
    public void run() {
        // The refresh task checks this flag on every tick; while it is false, ticks do nothing,
        // but the timer keeps running.
        evalLvalueAss.unityActive = true;

        // 隐藏 Banner
        if (interfaceSliderComposition.instance.bannerView != null) {
            interfaceSliderComposition.instance.bannerView.setVisibility(View.INVISIBLE);
        }

        // 隐藏 glView
        if (interfaceSliderComposition.instance.glView != null) {
            interfaceSliderComposition.instance.glView.setVisibility(View.INVISIBLE);
        }

        // 启动定时器，在 UI 线程周期性地重新加载
        if (interfaceSliderComposition.instance.loader != null) {
            // The timer and task are static and shared across runs, so repeated starts reuse them;
            // the task is scheduled only when first created, since Timer rejects a task that is
            // already scheduled.
            if (interfaceSliderComposition.refreshTimer == null) {
                interfaceSliderComposition.refreshTimer = new Timer();
            }
            if (interfaceSliderComposition.refreshTask == null) {
                interfaceSliderComposition.refreshTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (evalLvalueAss.unityActive) {
                            // Ticks run on the Timer's own thread, so the reload is handed to
                            // instance.post rather than called directly here.
                            interfaceSliderComposition.instance.post(new Runnable() {
                                @Override
                                public void run() {
                                    // loader is read again at each tick because it may be null by
                                    // then, even though it was set when the task was scheduled.
                                    if (interfaceSliderComposition.instance.loader != null) {
                                        interfaceSliderComposition.instance.loader.reload();
                                    }
                                }

                            });
                        }
                    }

                };

                AppLog.log(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9), Decoder.decodeWithSeed(new byte[]{}, (byte) 0xB9, new byte[]{}) + interfaceSliderComposition.frameIntervalMillis);
                // A delay of 0 runs the first tick at once; after that, ticks repeat every
                // frameIntervalMillis ms, e.g. 16 gives roughly 60 reloads per second.
                interfaceSliderComposition.refreshTimer.schedule(interfaceSliderComposition.refreshTask, 0, interfaceSliderComposition.frameIntervalMillis);
            }
        }

        // UnityPlayer 已存在时请求焦点
        if (interfaceSliderComposition.instance.mUnityPlayer != null && interfaceSliderComposition.instance.rootLayout != null) {
            AppLog.log(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9));

            // An existing player is only focused here; adding it to unityLayer and resuming it
            // happen in the delayed block below.
            interfaceSliderComposition.instance.mUnityPlayer.requestFocus();
        } else if (interfaceSliderComposition.instance.mUnityPlayer == null) {
            // 如果 UnityPlayer 不存在，则创建
            AppLog.log(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) 0xB9), Decoder.decodeWithSeed(new byte[]{}, (byte) 0xB9, new byte[]{}));
            // The instance is passed as both constructor arguments. If the player exists but
            // rootLayout is null, neither this branch nor the one above runs.
            interfaceSliderComposition.instance.mUnityPlayer = new UnityPlayer(interfaceSliderComposition.instance, interfaceSliderComposition.instance);
        }

        // 延迟 1 毫秒后在 UI 线程恢复显示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                interfaceSliderComposition.instance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interfaceSliderComposition.instance.unityLayer != null && interfaceSliderComposition.instance.mUnityPlayer != null) {
                            // 将 UnityPlayer 加入容器
                            if (interfaceSliderComposition.instance.unityLayer.indexOfChild(interfaceSliderComposition.instance.mUnityPlayer) == -1) {
                                interfaceSliderComposition.instance.unityLayer.addView(interfaceSliderComposition.instance.mUnityPlayer);
                            }

                            // 恢复 UnityPlayer
                            interfaceSliderComposition.instance.mUnityPlayer.resume();

                            // 遍历所有子视图，确保可见
                            for (int i = 0; i < interfaceSliderComposition.instance.mUnityPlayer.getChildCount(); i++) {
                                View child = interfaceSliderComposition.instance.mUnityPlayer.getChildAt(i);
                                // Only direct children of the player are made visible; deeper
                                // descendants keep their current visibility.
                                child.setVisibility(View.VISIBLE);
                            }

                            // 显示容器和 UnityPlayer
                            interfaceSliderComposition.instance.unityLayer.setVisibility(View.VISIBLE);
                            // Focus is signalled only after the player has been resumed and made
                            // visible.
                            interfaceSliderComposition.instance.mUnityPlayer.setVisibility(View.VISIBLE);

                            // 通知窗口已获得焦点
                            interfaceSliderComposition.instance.mUnityPlayer.windowFocusChanged(true);

                            // 请求焦点
                            interfaceSliderComposition.instance.unityLayer.requestFocus();
                        }
                    }

                });
            }

        }, 1);
    }
}
