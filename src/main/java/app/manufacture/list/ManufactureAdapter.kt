/*
 * Shows DeviceManufacture items as cards and puts an accent stroke on the one equal to
 * currentManufacture. ListAdapter diffs each submitted list with SelectableDiffCallback. Each bind
 * hands the item and the shared SelectListener to the data binding, then sets the stroke.
 * Assigning currentManufacture does not rebind rows; visible rows change only when they are bound
 * again.
 */
package app.manufacture.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltebex.notif.widget.ThemeUtils
import com.teltebex.notif.R
import app.databinding2.ManufactureItemBaseBinding
import app.ui.diff.SelectableDiffCallback
import app.ui.listeners.SelectListener
import app.manufacturer.vendor.DeviceManufacture
import app.manufacturer.vendor.OtherVendor

class ManufactureAdapter(
        private val itemClickListener: SelectListener
) : ListAdapter<DeviceManufacture, ManufactureAdapter.ManufactureViewHolder>(SelectableDiffCallback()) {

    /**
     * Only the item equal to this gets the accent stroke. It starts as a new OtherVendor, so
     * matching relies on DeviceManufacture equality. ManufactureListFragment sets the device's own.
     */
    @JvmField
    var currentManufacture: DeviceManufacture = OtherVendor()

    class ManufactureViewHolder(val binding: ManufactureItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ManufactureViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setManufacture(item)
        holder.binding.setManufactureItem(itemClickListener)
        // Holders are recycled, so the else branch must clear the stroke, or a card that once
        // showed the selected item would keep its accent.
        if (item == currentManufacture) {
            holder.binding.card.apply {
                val context = holder.binding.root.context
                setStrokeColor(ThemeUtils.resolveColor(context, R.attr.colorAccent))
                strokeWidth = context.resources.getDimensionPixelSize(com.teltebex.notif.R.dimen.help_user_manufacture_selected_stroke_size)
            }
        } else {
            holder.binding.card.strokeWidth = 0
        }
        // Applies the binding now, so a recycled row is not drawn with its old item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufactureViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ManufactureItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManufactureViewHolder(binding)
    }

}
