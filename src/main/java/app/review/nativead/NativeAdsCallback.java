/*
 * Callback that hands its implementer a list of loaded UnifiedNativeAd objects.
 */
package app.review.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public interface NativeAdsCallback {
    void onAdsLoaded(List<? extends UnifiedNativeAd> nativeAds);
}
