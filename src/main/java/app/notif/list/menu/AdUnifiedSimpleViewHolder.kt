package app.notif.list.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding2.ItemAdUnifiedSimpleBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R

class AdUnifiedSimpleViewHolder(val binding: ItemAdUnifiedSimpleBinding): BaseViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup) : AdUnifiedSimpleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemAdUnifiedSimpleBinding.inflate(inflater, parent, false)
            return AdUnifiedSimpleViewHolder(binding)
        }

    }

    /**
     * Null data shows the shimmer. adView stays INVISIBLE rather than GONE, so the row keeps its
     * size until the ad arrives.
     */
    override fun bind(data: Any?) {

        val unifiedNativeAd = data as UnifiedNativeAd?

        if (unifiedNativeAd == null) {
            binding.adView.visibility = View.INVISIBLE
            binding.shimmerViewContainer.visibility = View.VISIBLE
            binding.shimmerViewContainer.d()
        }
        else {
            binding.shimmerViewContainer.visibility = View.GONE
            binding.adView.visibility  = View.VISIBLE

            // Set other ad assets.
            binding.adView.headlineView = binding.adView.findViewById(R.id.ad_headline)
            binding.adView.bodyView = binding.adView.findViewById(R.id.ad_body)
            binding.adView.callToActionView = binding.adView.findViewById(R.id.ad_call_to_action)
            binding.adView.iconView = binding.adView.findViewById(R.id.ad_icon)

            val icon = unifiedNativeAd.icon
            // Missing icon, headline or body leaves the view's earlier content in place, possibly
            // from a previously bound ad.
            if (icon != null) {
                (binding.adView.iconView as ImageView).setImageDrawable(
                    icon.drawable)
            }

            if (unifiedNativeAd.headline != null) {
                (binding.adView.headlineView as TextView).text = unifiedNativeAd.headline
            }

            if (unifiedNativeAd.body != null) {
                (binding.adView.bodyView as TextView).text = unifiedNativeAd.body
            }

            // This replaces the ad_call_to_action view with the whole layout as the call-to-action
            // target. No call-to-action text is set here.
            binding.adView.callToActionView = binding.mCallToActionLayout

            // setNativeAd comes after all asset views are assigned, including the replaced
            // call-to-action.
            binding.adView.setNativeAd(unifiedNativeAd)
        }
    }
}
