package com.applovin.mediation.nativeAds;

/** Stand-in for the AppLovin MAX SDK type of the same name (only the members the app calls). */
public class MaxNativeAd {
}
