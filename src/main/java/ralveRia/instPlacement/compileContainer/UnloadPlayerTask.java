/*
 * Runnable that makes the banner and GL views visible when they exist, calls
 * exIterativePare.handQua after showing the GL view, and unloads the Unity player, logging at each
 * step.
 */
package ralveRia.instPlacement.compileContainer;

import android.view.View;

import valroLix.buttonsRefactoringConn.util.log.LogUtil;
import valroLix.iteCallback.dialogFir.exIterativePare;

import garroLor.Decoder;

class UnloadPlayerTask implements Runnable {


@Override
public void run() {
    LogUtil.error(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71), Decoder.decodeWithSeed(new byte[]{}, (byte) -71, new byte[]{}));
    // Each step null-checks its own field on interfaceSliderComposition.instance, so a missing
    // view or player is skipped and the later steps still run.
    if (interfaceSliderComposition.instance.bannerView != null) {
        LogUtil.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71), Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71));
        interfaceSliderComposition.instance.bannerView.setVisibility(View.VISIBLE);
    }
    if (interfaceSliderComposition.instance.glView != null) {
        interfaceSliderComposition.instance.glView.setVisibility(View.VISIBLE);
        LogUtil.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71), Decoder.decodeWithSeed(new byte[]{}, (byte) -71, new byte[]{}));
        exIterativePare.handQua();
    }
    // Unloading comes last, after both views have been made visible.
    if (interfaceSliderComposition.instance.mUnityPlayer != null) {
        LogUtil.warn(Decoder.decodeWithTrailingSeed(new byte[]{}, new byte[]{}, (byte) -71), Decoder.decodeWithSeed(new byte[]{}, (byte) -71, new byte[]{}));
        interfaceSliderComposition.instance.mUnityPlayer.unload();
    }
}
}
