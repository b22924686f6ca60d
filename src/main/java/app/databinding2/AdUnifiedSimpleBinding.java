/*
 * Declares the view fields of the simple native-ad layout and a static inflate method that builds
 * a binding for item_ad_unified_simple. The subclass constructor passes each view in, and it is
 * stored once in a final field, so callers reach the views through these fields after inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.teltebex.notif.R;

public abstract class AdUnifiedSimpleBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final LinearLayout adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final UnifiedNativeAdView mAdView;

  @NonNull
  public final ShimmerFrameLayout mShimmerView;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields; AdUnifiedSimpleBindingImpl passes 0.
   */
  public AdUnifiedSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAttribution, TextView adBody, LinearLayout adCallToAction, TextView adHeadline,
      ImageView adIcon, UnifiedNativeAdView mAdView, ShimmerFrameLayout mShimmerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.mAdView = mAdView;
    this.mShimmerView = mShimmerView;
  }

  @NonNull
  public static AdUnifiedSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with the default binding component. With attachToRoot true the view is
    // added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<AdUnifiedSimpleBinding>inflateInternal(inflater, R.layout.item_ad_unified_simple, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
