package com.applovin.sdk;

/** Stand-in for the AppLovin SDK configuration handed to the init listener (no consent data, no country). */
public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        return "";
    }
}
