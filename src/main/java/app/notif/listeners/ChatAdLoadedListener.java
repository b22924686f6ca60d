/*
 * Forwards a loaded native ad to ChatNotifsActivity.onAdLoaded for the stored activity.
 * ChatAdListener calls the same method with null when loading fails.
 */
package app.notif.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity;

public final class ChatAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    @Override
    public final void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
        ChatNotifsActivity.onAdLoaded(activity, ad);
    }

    public ChatAdLoadedListener(final ChatNotifsActivity activity) {
        this.activity = activity;
    }

    public final ChatNotifsActivity activity;
}
