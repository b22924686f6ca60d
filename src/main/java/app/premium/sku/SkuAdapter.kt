/*
 * Shows premium SKU details as rows of title, description and price, and greys out rows that
 * cannot be bought. setItems replaces the whole list and redraws only when the new list differs.
 * Each row's click looks up the item at the row's current position and hands it to the subclass's
 * onSkuSelected.
 */
package app.premium.sku

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.notif.data.billing.AugmentedSkuDetails
import com.teltebex.notif.R
import com.teltebex.notif.widget.ThemeUtils

abstract class SkuAdapter : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {

  private var items: List<AugmentedSkuDetails> = listOf()

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
    return SkuViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(com.teltebex.notif.R.layout.premium_item, parent, false)
    )
  }

  override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
    // A position outside the list leaves the row as it was.
    val item = getItemAt(position) ?: return
    with(holder.itemView) {
      val sku_title = findViewById<TextView>(R.id.sku_title)!!
      val sku_description = findViewById<TextView>(R.id.sku_description)!!
      val sku_price = findViewById<TextView>(R.id.sku_price)!!
      val title = item.title
      // cut the title off before the first "(" if there is one
      val titleText = if (TextUtils.isEmpty(title)) -1 else {
        title!!.indexOf("(")
      }
      val titleTrimmed = if (titleText > 0) title?.substring(0, titleText) else title

      sku_title.text = titleTrimmed
      sku_description.text = item.description
      sku_price.text = item.price
      // The row is enabled only when canPurchase is true. A disabled row paints all three texts in
      // one disabled colour.
      isEnabled = item.canPurchase
      if (isEnabled) {
        sku_title.setTextColor(
          ThemeUtils.resolveColor(
            context,
            R.attr.colorControlNormal
          )
        )
        sku_description.setTextColor(
          ThemeUtils.resolveColor(
            context,
            R.attr.colorControlNormal
          )
        )
        sku_price.setTextColor(
          ThemeUtils.resolveColor(
            context,
            com.teltebex.notif.R.attr.premiumPriceColor
          )
        )
      } else {
        holder.itemView.resources.getColor(com.teltebex.notif.R.color.disabled).let {
          sku_title.setTextColor(it)
          sku_description.setTextColor(it)
          sku_price.setTextColor(it)
        }
      }
    }
  }

  fun getItemAt(position: Int): AugmentedSkuDetails? {
    // Returns null for any out-of-range index, including the -1 that adapterPosition gives for a
    // row no longer bound.
    if (items.isEmpty() || position !in items.indices) return null
    return items[position]
  }

  fun setItems(items: List<AugmentedSkuDetails>) {
    // Lists compare by equals, so an equal list causes no redraw, and any change redraws every
    // row.
    if (items != this.items) {
      this.items = items
      notifyDataSetChanged()
    }
  }

  abstract fun onSkuSelected(sku: AugmentedSkuDetails)

  inner class SkuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    init {

      view.setOnClickListener {
        val item = getItemAt(adapterPosition)
        if (item != null) {
          onSkuSelected(item)
        }
      }
    }
  }
}
