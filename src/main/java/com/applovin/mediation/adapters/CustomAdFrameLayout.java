/*
 * Turns a FrameLayout's window attach and detach into show and close notifications for a native
 * ad. The listener comes in through the setter. onAttachedToWindow reports a show and
 * onDetachedFromWindow reports a close, each after the framework's own handling has run. With no
 * listener set, the view acts as a plain FrameLayout.
 */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomAdFrameLayout extends FrameLayout {
    /**
     * Null until the setter is called, and both window callbacks skip notifying while it is null.
     */
    private CustomMediationAdapter.CustomNativeAdListener customNativeAdListener;

    public CustomAdFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAdFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomMediationAdapter.CustomNativeAdListener getCustomNativeAdListener() {
        return customNativeAdListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This fires on every attach, so a view that is removed and added again reports a second
        // show.
        if (customNativeAdListener != null) customNativeAdListener.onNativeAdShow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (customNativeAdListener != null) customNativeAdListener.onNativeAdClose();
    }

    /**
     * If the listener is replaced while the view is attached, the later close goes to the new
     * listener rather than the one that was told of the show.
     */
    public void setCustomNativeAdListener(CustomMediationAdapter.CustomNativeAdListener customNativeAdListener) {
        this.customNativeAdListener = customNativeAdListener;
    }
}
