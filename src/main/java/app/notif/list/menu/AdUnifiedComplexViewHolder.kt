/*
 * Fills a native-ad row in a list, showing a shimmer placeholder while no ad is bound and the
 * populated ad view once one is. bind first registers each asset view with the native ad view,
 * then copies the ad's fields into those views and hides the ones the ad lacks. Only after that
 * does it hand the ad to the view. The create factory inflates the row for a parent without
 * attaching it.
 */
package app.notif.list.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding2.AdUnifiedComplexBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R

class AdUnifiedComplexViewHolder(val binding: AdUnifiedComplexBinding): BaseViewHolder<Any?>(binding.root) {

    companion object {

        fun create(parent: ViewGroup) : AdUnifiedComplexViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the returned item view to its parent
            // itself.
            val binding = AdUnifiedComplexBinding.inflate(inflater, parent, false)
            return AdUnifiedComplexViewHolder(binding)
        }

    }

    override fun bind(data: Any?) {
        // A null item means no ad is available yet; any non-null value that is not a
        // UnifiedNativeAd makes this cast throw.
        val unifiedNativeAd = data as UnifiedNativeAd?

        if (unifiedNativeAd == null) {
            // GONE drops the ad view from the layout, so the shimmer placeholder takes its place.
            binding.nativeAdView.visibility = View.GONE
            binding.shimmerLayout.visibility = View.VISIBLE

        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.nativeAdView.visibility  = View.VISIBLE

            // Set the media view.
            binding.nativeAdView.mediaView = binding.nativeAdView.findViewById(R.id.ad_media)

            // Set other ad assets.
            binding.nativeAdView.headlineView = binding.nativeAdView.findViewById(R.id.ad_headline)
            // These registrations tell the native ad view which child holds which asset, and they
            // have to be in place before setNativeAd runs at the end of bind.
            binding.nativeAdView.bodyView = binding.nativeAdView.findViewById(R.id.ad_body)
            binding.nativeAdView.callToActionView = binding.nativeAdView.findViewById(R.id.ad_call_to_action)
            binding.nativeAdView.iconView = binding.nativeAdView.findViewById(R.id.ad_app_icon)
            binding.nativeAdView.priceView = binding.nativeAdView.findViewById(R.id.ad_price)
            binding.nativeAdView.starRatingView = binding.nativeAdView.findViewById(R.id.ad_stars)
            binding.nativeAdView.storeView = binding.nativeAdView.findViewById(R.id.ad_store)
            binding.nativeAdView.advertiserView = binding.nativeAdView.findViewById(R.id.ad_advertiser)

            (binding.nativeAdView.headlineView as TextView).text = unifiedNativeAd.headline
            // The media view was registered from R.id.ad_media above, so it must exist in the
            // layout or this call fails on null.
            binding.nativeAdView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)

            // Hide the optional assets the ad doesn't provide.
            if (unifiedNativeAd.body == null) {
                // INVISIBLE rather than GONE keeps the missing asset's space, so the row layout
                // stays the same whatever fields the ad carries.
                binding.nativeAdView.bodyView.visibility = View.INVISIBLE
            } else {
                // Setting VISIBLE again matters because holders are reused, and a view hidden for
                // an earlier ad would otherwise stay hidden.
                binding.nativeAdView.bodyView.visibility = View.VISIBLE
                (binding.nativeAdView.bodyView as TextView).text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                binding.nativeAdView.callToActionView.visibility = View.INVISIBLE
            } else {
                binding.nativeAdView.callToActionView.visibility = View.VISIBLE
                (binding.nativeAdView.callToActionView as Button).text = unifiedNativeAd.callToAction
            }

            // The icon is an image asset whose drawable is shown directly; a missing icon leaves
            // the previous image in place but invisible.
            if (unifiedNativeAd.icon == null) {
                binding.nativeAdView.iconView.visibility = View.INVISIBLE
            } else {
                (binding.nativeAdView.iconView as ImageView).setImageDrawable(
                    unifiedNativeAd.icon.drawable)
                binding.nativeAdView.iconView.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.price == null) {
                binding.nativeAdView.priceView.visibility = View.INVISIBLE
            } else {
                binding.nativeAdView.priceView.visibility = View.VISIBLE
                (binding.nativeAdView.priceView as TextView).text = unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                binding.nativeAdView.storeView.visibility = View.INVISIBLE
            } else {
                binding.nativeAdView.storeView.visibility = View.VISIBLE
                (binding.nativeAdView.storeView as TextView).text = unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                binding.nativeAdView.starRatingView.visibility = View.INVISIBLE
            } else {
                (binding.nativeAdView.starRatingView as RatingBar).rating = unifiedNativeAd.starRating!!.toFloat()
                binding.nativeAdView.starRatingView.visibility = View.VISIBLE
            }

            // The advertiser follows the same rule as the other optional assets: fill and show
            // when present, hide but keep the space when absent.
            if (unifiedNativeAd.advertiser == null) {
                binding.nativeAdView.advertiserView.visibility = View.INVISIBLE
            } else {
                (binding.nativeAdView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                binding.nativeAdView.advertiserView.visibility = View.VISIBLE
            }

            // Attach the ad to the populated view.
            binding.nativeAdView.setNativeAd(unifiedNativeAd)
        }
    }
}
