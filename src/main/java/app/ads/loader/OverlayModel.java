package app.ads.loader;

import android.view.ViewGroup;

import sdk.core.imageloader.cache.Logger;
import valroLix.buttonsRefactoringConn.subroutineBinaryRa.widget.TouchInterceptLayout;
import valroLix.iteCallback.dialogFir.exitProtocol.EventRecorder;

import garroLor.Decoder;

public class OverlayModel<T> {
    private static final String LOG_TAG =
            Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{});

    private String subtitle;
    private String tooltip;
    private String label;
    private String hint;
    private boolean visible;
    private boolean pressed;
    private T payload;
    private boolean selected;
    private AnimatedPageView owner;
    private boolean enabled;
    private double revenue;
    private int index = -1;
    private TouchInterceptLayout gestureSource;
    private int adType;
    private ViewGroup container;

    public OverlayModel() {
        adType = 0;

        visible = false;
        pressed = false;
        selected = false;

        enabled = false;

        revenue = -1;
    }

    public String getLabel() {
        return label != null ? label : "";
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVisible(boolean isActive) {
        this.visible = isActive;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public int getIndex() {
        return index;
    }

    public String getSubtitle() {
        return subtitle != null ? subtitle : "";
    }

    public void setEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public void setGestureSource(TouchInterceptLayout frame) {
        this.gestureSource = frame;
    }

    public void setIndex(int myIndex) {
        this.index = myIndex;
    }

    public double getRevenue() {
        return revenue;
    }

    public void setPressed(boolean isPressed) {
        this.pressed = isPressed;
    }

    public void setActive(boolean isActive) {
        this.enabled = isActive;
    }

    public int getAdType() {
        return adType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public T getPayload() {
        return payload;
    }

    public TouchInterceptLayout getGestureSource() {
        return gestureSource;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isActive() {
        return enabled;
    }

    public void logPointerPosition(int adType) {
        // Reports the touch point relative to the gesture view, scaled to its size
        if (gestureSource != null) {
            float touchX = gestureSource.getTouchX();
            float touchY = gestureSource.getTouchY();

            float parentX = gestureSource.getX();
            float parentY = gestureSource.getY();

            Logger.warn(
                    LOG_TAG,
                    Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + touchX
                            + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{})
                            + touchY
                            +
                            Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + parentX
                            + Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{})
                            + parentY
            );

            float relativeX = touchX - parentX;
            float relativeY = touchY - parentY;

            int width = gestureSource.getWidth();
            int height = gestureSource.getHeight();

            float normX = relativeX / width;
            float normY = relativeY / height;

            Logger.warn(
                    LOG_TAG,
                    Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + relativeX
                            +
                            Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + relativeY
                            +
                            Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + width
                            +
                            Decoder.decodeKeyFirst((byte) -20, new byte[]{}, new byte[]{})
                            + height
                            +
                            Decoder.decodeKeyFirst((byte) -20, new byte[]{}, new byte[]{})
                            + normX
                            +
                            Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + normY
            );

            EventRecorder.recordEvent(
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{}),
                    Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{})
                            + AdLoader.getAdTypeName(adType)
                            +
                            Decoder.decodeKeyLast(new byte[]{}, new byte[]{}, (byte) -20)
                            + normX
                            +
                            Decoder.decodeKeyMiddle(new byte[]{}, (byte) -20, new byte[]{})
                            + normY
            );
        }
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public AnimatedPageView getOwner() {
        return owner;
    }

    public void setOwner(AnimatedPageView owner) {
        this.owner = owner;
    }

    public String getHint() {
        return hint != null ? hint : "";
    }
}
