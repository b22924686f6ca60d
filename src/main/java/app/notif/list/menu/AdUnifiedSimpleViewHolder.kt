/*
 * Binds a compact native-ad row with only an icon, headline, body and call-to-action button, and
 * shows an animated shimmer until an ad is available. Unlike the fuller ad row, missing assets
 * here are cleared rather than hidden. The ad is attached to the view last, after its asset views
 * are registered.
 */
package app.notif.list.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding2.AdUnifiedSimpleBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R

class AdUnifiedSimpleViewHolder(val binding: AdUnifiedSimpleBinding): BaseViewHolder<Any?>(binding.root) {

    companion object {

        fun create(parent: ViewGroup) : AdUnifiedSimpleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = AdUnifiedSimpleBinding.inflate(inflater, parent, false)
            return AdUnifiedSimpleViewHolder(binding)
        }

    }

    override fun bind(data: Any?) {

        val unifiedNativeAd = data as UnifiedNativeAd?

        if (unifiedNativeAd == null) {
            // INVISIBLE keeps the ad view's space in the layout while the shimmer is shown.
            binding.mAdView.visibility = View.INVISIBLE
            binding.mShimmerView.visibility = View.VISIBLE
            // The shimmer is started on every null bind, so a reused holder that showed an ad
            // before animates its placeholder again.
            binding.mShimmerView.startShimmer()
        }
        else {
            // With an ad present, the shimmer is removed from the layout entirely.
            binding.mShimmerView.visibility = View.GONE
            binding.mAdView.visibility  = View.VISIBLE

            // Set other ad assets.
            binding.mAdView.headlineView = binding.mAdView.findViewById(R.id.ad_headline)
            binding.mAdView.bodyView = binding.mAdView.findViewById(R.id.ad_body)
            binding.mAdView.callToActionView = binding.mAdView.findViewById(R.id.ad_call_to_action)
            binding.mAdView.iconView = binding.mAdView.findViewById(R.id.ad_icon)

            val icon = unifiedNativeAd.icon
            // Missing icon, headline or body clears the view's earlier content, possibly
            // from a previously bound ad.
            if (icon != null) {
                (binding.mAdView.iconView as ImageView).setImageDrawable(
                    icon.drawable)
            } else {
                (binding.mAdView.iconView as ImageView).setImageDrawable(null)
            }

            if (unifiedNativeAd.headline != null) {
                (binding.mAdView.headlineView as TextView).text = unifiedNativeAd.headline
            } else {
                (binding.mAdView.headlineView as TextView).text = null
            }

            if (unifiedNativeAd.body != null) {
                (binding.mAdView.bodyView as TextView).text = unifiedNativeAd.body
            } else {
                (binding.mAdView.bodyView as TextView).text = null
            }

            // The call-to-action view is registered a second time, now as the binding's
            // adCallToAction view, and that is the view the ad view holds when setNativeAd runs.
            binding.mAdView.callToActionView = binding.adCallToAction

            // setNativeAd comes after every asset view is registered, so the ad view knows all of
            // them when the ad is attached.
            binding.mAdView.setNativeAd(unifiedNativeAd)
        }
    }
}
