package app.ads.loader;

import android.view.View;
import android.widget.Button;

import sdk.core.imageloader.cache.Logger;

import garroLor.Decoder;

class ButtonClickListener implements View.OnClickListener {
    final Button button;
    final NativeAdRenderer owner;

    ButtonClickListener(NativeAdRenderer owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        Logger.warn(
                Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -30),
                Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -30)
        );
        button.performClick();
    }
}
