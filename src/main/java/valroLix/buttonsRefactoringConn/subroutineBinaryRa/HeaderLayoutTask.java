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
        if (AdLoader.getInterstitialContainer() != null) {
            headerDriver.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            headerDriver.alignTop = this.layoutToTop;
            // 14 = CENTER_HORIZONTAL, 10 = ALIGN_PARENT_TOP, 12 = ALIGN_PARENT_BOTTOM
            headerDriver.layoutParams.addRule(14);
            headerDriver.layoutParams.addRule(this.layoutToTop ? 10 : 12);
            headerDriver.layoutParams.leftMargin = this.marginLeft;
            headerDriver.layoutParams.topMargin = this.marginTop;
            for (AdLoader adLoader : invokeFoSchedule.moduleMap.values()) {
                adLoader.showIn(AdLoader.getInterstitialContainer(), headerDriver.layoutParams);
            }
        }
    }
}
