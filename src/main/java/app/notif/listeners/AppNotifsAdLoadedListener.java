/*
 * Passes a loaded native ad to ListAppNotifsActivity.onNativeAdLoaded for the stored activity.
 * AppNotifsAdListener sends null through the same method when loading fails, so both outcomes
 * arrive in one place.
 */
package app.notif.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.ui.activity.notifs.ListAppNotifsActivity;

public final class AppNotifsAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    @Override
    public final void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
        ListAppNotifsActivity.onNativeAdLoaded(activity, ad);
    }

    public AppNotifsAdLoadedListener(final ListAppNotifsActivity activity) {
        this.activity = activity;
    }

    public final ListAppNotifsActivity activity;
}
