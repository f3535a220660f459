package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: it answers {@link #availability},
 * SUCCESS unless test code sets another code.
 */
public class GooglePlayServicesUtil {
    public static int availability = ConnectionResult.SUCCESS;

    public static int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
