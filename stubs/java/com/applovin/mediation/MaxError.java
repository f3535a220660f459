package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK type of the same name (only the members the app calls). */
public interface MaxError {
    int getCode();

    String getMessage();
}
