package app.notif.listeners;

import com.google.android.gms.ads.AdListener;
import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity;

/**
 * Both outcomes of an ad request end in ListAppNotifsActivity.onNativeAdLoaded, so a missing ad
 * arrives there as null.
 */
public final class AppNotifsAdListener extends AdListener {
    /*
     * A failed load is passed on to the activity as a missing ad.
     */
    public void onAdFailedToLoad(final int errorCode) {
        ListAppNotifsActivity.onNativeAdLoaded(activity, null);
    }

    public AppNotifsAdListener(final ListAppNotifsActivity activity) {
        this.activity = activity;
    }

    public final ListAppNotifsActivity activity;
}
