/* Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (see AdLoader): the assets the ad rows show. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/**
 * Declares only the asset getters; the Google Mobile Ads class also has members such as getImages
 * and destroy.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract MediaContent getMediaContent();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface MediaContent {
    }
}
