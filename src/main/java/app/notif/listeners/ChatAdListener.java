package app.notif.listeners;

import com.google.android.gms.ads.AdListener;
import com.teltebex.notif.ui.activity.notifs.ChatNotifsActivity;

/**
 * Both outcomes of an ad request end in ChatNotifsActivity.onAdLoaded, so a missing ad arrives
 * there as null.
 */
public final class ChatAdListener extends AdListener {

    /*
     * A failed load is passed on to the activity as a missing ad.
     */
    public void onAdFailedToLoad(final int errorCode) {
        ChatNotifsActivity.onAdLoaded(activity, null);
    }

    public ChatAdListener(final ChatNotifsActivity activity) {
        this.activity = activity;
    }

    public final ChatNotifsActivity activity;
}
