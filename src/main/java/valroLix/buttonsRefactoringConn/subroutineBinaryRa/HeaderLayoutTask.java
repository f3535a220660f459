/*
 * Builds wrap-content relative layout parameters that centre horizontally and pin to the parent's
 * top or bottom edge with the given left and top margins. It stores them and the edge choice on
 * headerDriver, then shows every loader in invokeFoSchedule.moduleMap inside the interstitial
 * container using those parameters.
 */
package valroLix.buttonsRefactoringConn.subroutineBinaryRa;

import android.widget.RelativeLayout;

import valroLix.buttonsRefactoringConn.util.logging.Logger;

import app.ads.loader.AdLoader;

import garroLor.Decoder;

class HeaderLayoutTask implements Runnable {
    final int marginLeft;
    final int marginTop;
    final boolean layoutToTop;

    HeaderLayoutTask(int marginLeft, int marginTop, boolean layoutToTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.layoutToTop = layoutToTop;
    }

    @Override
    public void run() {
        Logger.log(Decoder.decodeString(new byte[]{}, (byte) -87, new byte[]{}), Decoder.decodeText(new byte[]{}, new byte[]{}, (byte) -87) + this.marginLeft + Decoder.decodeString(new byte[]{}, (byte) -87, new byte[]{}) + this.marginTop + Decoder.decodeValue((byte) -87, new byte[]{}, new byte[]{}) + this.layoutToTop);
        // When the container is null, the whole update is skipped and headerDriver keeps its
        // previous parameters and alignment.
        if (AdLoader.getInterstitialContainer() != null) {
            headerDriver.layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            headerDriver.alignTop = this.layoutToTop;
            headerDriver.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // For example, layoutToTop false adds ALIGN_PARENT_BOTTOM, but the topMargin below is
            // still applied.
            headerDriver.layoutParams.addRule(this.layoutToTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            headerDriver.layoutParams.leftMargin = this.marginLeft;
            headerDriver.layoutParams.topMargin = this.marginTop;
            // Every loader receives the same shared layoutParams object.
            for (AdLoader adLoader : invokeFoSchedule.moduleMap.values()) {
                adLoader.showIn(AdLoader.getInterstitialContainer(), headerDriver.layoutParams);
            }
        }
    }
}
