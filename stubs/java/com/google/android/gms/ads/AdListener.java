/* Stand-in for com.google.android.gms.ads.AdListener (see AdLoader). */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
