/*
 * Handles one ad load result for a slot and type. The type's cooldown gate is checked first, and
 * the task returns early while that type is cooling down. Otherwise it shows and reports the error
 * code, clears the type's loading flag, increments its counter and re-requests the ad with a
 * backoff delay. Types 3 to 5 also advance a shared retry counter that can trigger fallback
 * handling once. Other types are re-requested only when remote settings don't filter them out.
 */
package app.ads.loader;

import valroLix.buttonsRefactoringConn.cache.log.Logger;
import valroLix.iteCallback.dialogFir.Toaster;
import valroLix.iteCallback.dialogFir.archEncapsulationLi.OrientationLock;
import valroLix.iteCallback.dialogFir.constants.RemoteConfig;
import valroLix.soForward.escapeItDevice.incQualified;

import garroLor.Decoder;

/**
 * 处理一次加载结果: 该类型冷却中时延后到冷却结束,否则上报并按类型重新请求
 */
class LoadTask implements Runnable {

    // 持有外部类引用
    final AdLoader adLoader;
    /**
     * Passed back unchanged to buildPayload and requestAd, so a re-request targets the same slot.
     */
    final int slot;

    final int type;
    final int errorCode;
    final String message;
    final String detail;

    LoadTask(AdLoader adLoader, int slot, int type, int errorCode, String message, String detail) {
        this.adLoader = adLoader;

        this.slot = slot;

        this.type = type;
        this.errorCode = errorCode;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public void run() {
        Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), adLoader.getPlacementName() + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + slot + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 19) + type + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + errorCode + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 19) + message + Decoder.decodeKeyFirst((byte) 19, new byte[]{}, new byte[]{}) + detail);

        // With no gate for the type, the missing gate is only logged and handling continues as
        // though the type were not cooling down.
        CooldownGate gate = adLoader.getTypeGate(type);
        if (gate != null) {
            // With setting 34 on, the gate is only queried. With it off, the gate receives a
            // RetryTask wrapping this task, which later applies its own filters and calls
            // reportWithDelay instead of re-requesting here.
            boolean coolingDown = RemoteConfig.getBooleanSetting34() ? gate.isCoolingDown() : gate.deferUntilCooledDown(new RetryTask(this));
            if (coolingDown) return;
        } else {
            Logger.error(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), adLoader.getPlacementName() + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + type + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}));
        }
        Toaster.showText(Decoder.decodeKeyFirst((byte) 19, new byte[]{}, new byte[]{}), adLoader.buildPayload(slot, type), errorCode);
        incQualified.slotInt(Decoder.decodeKeyFirst((byte) 19, new byte[]{}, new byte[]{}), Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 19) + AdLoader.getAdTypeName(type) + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 19) + adLoader.getPlacementName() + Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) 19) + detail + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + errorCode + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + message);

        // Both updates happen on every result that was not deferred, before any re-request below.
        adLoader.setLoading(type, false);
        adLoader.setCounter(type, adLoader.getCounter(type) + 1);

        switch (type) {
            case 3, 4, 5: {
                // One counter is shared by types 3, 4 and 5 rather than kept per type.
                adLoader.retryAttempt++;

                // 重试次数达到配置值时的处理
                if (adLoader.retryAttempt == RemoteConfig.getIntSetting28() && adLoader.adPosition >= 0 && RemoteConfig.getIntSetting17() != 2) {
                    if (adLoader.fallbackEnabled) {
                        Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), Decoder.decodeKeyFirst((byte) 19, new byte[]{}, new byte[]{}));
                        // Each of types 3, 4 and 5 is reported with -2000 only if its own flag
                        // holds. Types 4 and 5 also depend on opposite orientation-lock states, so
                        // at most one of them is reported.
                        if (adLoader.fullscreenAllowed) {
                            adLoader.reportError(-2000, 3);
                        }
                        if (adLoader.isCached && !OrientationLock.isOrientationLocked()) {
                            adLoader.reportError(-2000, 4);
                        }
                        if (adLoader.debugMode && OrientationLock.isOrientationLocked()) {
                            adLoader.reportError(-2000, 5);
                        }
                        adLoader.showFallback();
                    } else {
                        Logger.warn(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), Decoder.decodeKeyFirst((byte) 19, new byte[]{}, new byte[]{}) + adLoader.fallbackEnabled + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}) + adLoader.adPosition);
                        // The reset leaves adPosition at 0, so the position check above can still
                        // pass when the exact count comes round again.
                        adLoader.adPosition = 0;
                    }
                }
                // The re-request happens for types 3 to 5 whether or not the fallback block ran.
                adLoader.requestAd(slot, type, adLoader.computeBackoff(type, AdLoader.timeoutMillis));
                break;
            }

            default: {
                // When setting 34 is on, types outside 3 to 5 are never re-requested from here.
                if (!RemoteConfig.getBooleanSetting34()) {
                    // 被配置过滤的类型不再重新请求
                    if ((RemoteConfig.getBooleanSetting55() || adLoader.forceLoad) && (type == 0 || type == 8 || type == 10)
                            || RemoteConfig.getBooleanSetting19() && type == 1
                            || RemoteConfig.getBooleanSetting18() && type == 11
                            || RemoteConfig.getBooleanSetting17() && AdLoader.isAllowedCode(type)) {
                        Logger.verbose(Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}), adLoader.getPlacementName() + Decoder.decodeKeyMiddle(new byte[]{}, (byte) 19, new byte[]{}));
                        return;
                    }
                    adLoader.requestAd(slot, type, adLoader.computeBackoff(type, AdLoader.timeoutMillis));
                }
                break;
            }
        }
    }
}
