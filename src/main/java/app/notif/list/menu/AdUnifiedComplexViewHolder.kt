package app.notif.list.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.databinding2.ItemAdUnifiedComplexBinding
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.teltebex.notif.R

class AdUnifiedComplexViewHolder(val binding: ItemAdUnifiedComplexBinding): BaseViewHolder(binding.root) {

    companion object {

        /**
         * attachToRoot is false because the RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup) : AdUnifiedComplexViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemAdUnifiedComplexBinding.inflate(inflater, parent, false)
            return AdUnifiedComplexViewHolder(binding)
        }

    }

    /**
     * Null means no ad has loaded yet. The shimmer placeholder shows and adView is GONE, so the
     * placeholder takes its place.
     */
    override fun bind(data: Any?) {
        val unifiedNativeAd = data as UnifiedNativeAd?

        if (unifiedNativeAd == null) {
            binding.adView.visibility = View.GONE
            binding.shimmerViewContainer.visibility = View.VISIBLE

        } else {
            binding.shimmerViewContainer.visibility = View.GONE
            binding.adView.visibility  = View.VISIBLE

            // Set the media view.
            binding.adView.mediaView = binding.adView.findViewById(R.id.ad_media)

            // Set other ad assets.
            binding.adView.headlineView = binding.adView.findViewById(R.id.ad_headline)
            // Every asset view is registered before any text is set, and setNativeAd is called
            // only at the end, once all assets are filled.
            binding.adView.bodyView = binding.adView.findViewById(R.id.ad_body)
            binding.adView.callToActionView = binding.adView.findViewById(R.id.ad_call_to_action)
            binding.adView.iconView = binding.adView.findViewById(R.id.ad_app_icon)
            binding.adView.priceView = binding.adView.findViewById(R.id.ad_price)
            binding.adView.starRatingView = binding.adView.findViewById(R.id.ad_stars)
            binding.adView.storeView = binding.adView.findViewById(R.id.ad_store)
            binding.adView.advertiserView = binding.adView.findViewById(R.id.ad_advertiser)

            (binding.adView.headlineView as TextView).text = unifiedNativeAd.headline
            // Media content is set unconditionally, unlike the optional assets below.
            binding.adView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)

            // Hide the optional assets the ad doesn't provide.
            if (unifiedNativeAd.body == null) {
                // INVISIBLE rather than GONE keeps the slot's space, so rows with and without a
                // body keep the same layout.
                binding.adView.bodyView.visibility = View.INVISIBLE
            } else {
                binding.adView.bodyView.visibility = View.VISIBLE
                (binding.adView.bodyView as TextView).text = unifiedNativeAd.body
            }

            if (unifiedNativeAd.callToAction == null) {
                binding.adView.callToActionView.visibility = View.INVISIBLE
            } else {
                binding.adView.callToActionView.visibility = View.VISIBLE
                (binding.adView.callToActionView as Button).text = unifiedNativeAd.callToAction
            }

            // Each optional asset gets an explicit visibility in both branches. A recycled holder
            // therefore never shows a previous ad's field.
            if (unifiedNativeAd.icon == null) {
                binding.adView.iconView.visibility = View.INVISIBLE
            } else {
                (binding.adView.iconView as ImageView).setImageDrawable(
                    unifiedNativeAd.icon.drawable)
                binding.adView.iconView.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.price == null) {
                binding.adView.priceView.visibility = View.INVISIBLE
            } else {
                binding.adView.priceView.visibility = View.VISIBLE
                (binding.adView.priceView as TextView).text = unifiedNativeAd.price
            }

            if (unifiedNativeAd.store == null) {
                binding.adView.storeView.visibility = View.INVISIBLE
            } else {
                binding.adView.storeView.visibility = View.VISIBLE
                (binding.adView.storeView as TextView).text = unifiedNativeAd.store
            }

            if (unifiedNativeAd.starRating == null) {
                binding.adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (binding.adView.starRatingView as RatingBar).rating = unifiedNativeAd.starRating!!.toFloat()
                binding.adView.starRatingView.visibility = View.VISIBLE
            }

            if (unifiedNativeAd.advertiser == null) {
                binding.adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (binding.adView.advertiserView as TextView).text = unifiedNativeAd.advertiser
                binding.adView.advertiserView.visibility = View.VISIBLE
            }

            // Attach the ad to the populated view.
            binding.adView.setNativeAd(unifiedNativeAd)
        }
    }
}
