/*
 * Stand-in for the Google Mobile Ads SDK entry point (play-services-ads, not served here): the
 * members the app calls. No ad network is reached; initialize only logs the app id.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "initialized (stand-in) for " + applicationId);
    }

    /** The configuration the next ad requests are made with (kept; no request reaches a network). */
    static RequestConfiguration requestConfiguration;

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
