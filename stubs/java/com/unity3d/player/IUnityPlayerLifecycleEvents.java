package com.unity3d.player;

/** Stand-in for the Unity player's lifecycle callbacks (the Unity engine is a host we don't have). */
public interface IUnityPlayerLifecycleEvents {
    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
