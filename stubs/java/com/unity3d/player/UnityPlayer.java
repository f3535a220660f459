package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity player view (the Unity engine is a host we don't have): an empty frame that
 * runs no game; an unload or destroy is reported to its lifecycle listener.
 */
public class UnityPlayer extends FrameLayout {
    private final IUnityPlayerLifecycleEvents events;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        this.events = events;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void unload() {
        if (events != null) {
            events.onUnityPlayerUnloaded();
        }
    }

    public void destroy() {
        if (events != null) {
            events.onUnityPlayerQuitted();
        }
    }
}
