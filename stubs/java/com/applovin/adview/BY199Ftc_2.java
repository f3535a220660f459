package com.applovin.adview;

import android.view.WindowManager;

/** Stand-in for the AppLovin SDK's window helper: it sets the display-cutout mode on the given attributes. */
public final class BY199Ftc_2 {
    private BY199Ftc_2() {
    }

    public static void pBukj(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
