/*
 * Holds direct references to the views of a native ad item layout: headline, icon, body,
 * call-to-action button, advertiser, media, price, rating bar, store, the ad view itself, a
 * content layout, a shimmer layout and an outer container. A concrete subclass looks up the views
 * and passes them to the constructor, which stores them in final fields. inflate creates that
 * subclass from the ad layout. No bindable variables are declared, so callers write any data to
 * the views directly through these fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltebex.notif.R;

public abstract class AdUnifiedComplexBinding extends ViewDataBinding {


  @NonNull
  public final android.widget.TextView headlineText;
  @NonNull
  public final android.widget.ImageView iconImage;
  @NonNull
  public final android.widget.TextView bodyText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton callToActionButton;
  @NonNull
  public final android.widget.TextView advertiserText;
  @NonNull
  public final com.google.android.gms.ads.formats.MediaView mediaView;
  @NonNull
  public final android.widget.TextView priceText;
  @NonNull
  public final android.widget.RatingBar ratingBar;
  @NonNull
  public final android.widget.TextView storeText;
  @NonNull
  public final com.google.android.gms.ads.formats.UnifiedNativeAdView nativeAdView;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final android.widget.LinearLayout adContainer;

  /**
   * The local field count goes to the base class unchanged. The thirteen view arguments are stored
   * without null checks, so the non-null field annotations hold only if the caller passes views
   * that exist in the layout.
   */
  public AdUnifiedComplexBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.TextView headlineText
    , android.widget.ImageView iconImage
    , android.widget.TextView bodyText
    , androidx.appcompat.widget.AppCompatButton callToActionButton
    , android.widget.TextView advertiserText
    , com.google.android.gms.ads.formats.MediaView mediaView
    , android.widget.TextView priceText
    , android.widget.RatingBar ratingBar
    , android.widget.TextView storeText
    , com.google.android.gms.ads.formats.UnifiedNativeAdView nativeAdView
    , android.widget.LinearLayout contentLayout
    , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
    , android.widget.LinearLayout adContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.advertiserText = advertiserText;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.ratingBar = ratingBar;
    this.storeText = storeText;
    this.nativeAdView = nativeAdView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.adContainer = adContainer;
  }

  /**
   * Inflates the ad item layout through the default binding component. When attachToRoot is false,
   * the parent only supplies layout parameters and the returned root is not added to it.
   */
  @NonNull
  public static AdUnifiedComplexBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast assumes that the binding created for this layout is a subtype of this class; if it
    // is not, a ClassCastException is thrown.
    return (AdUnifiedComplexBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_unified_complex, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
