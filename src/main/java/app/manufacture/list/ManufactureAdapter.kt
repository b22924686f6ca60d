package app.manufacture.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltebex.notif.widget.ThemeUtils
import es.dmoral.toasty.R
import app.databinding2.ItemManufactureBinding
import app.ui.diff.SelectableDiffCallback
import app.ui.listeners.SelectListener
import app.manufacturer.vendor.DeviceManufacture
import app.manufacturer.vendor.OtherVendor

class ManufactureAdapter(
        private val itemClickListener: SelectListener
) : ListAdapter<DeviceManufacture, ManufactureAdapter.ManufactureViewHolder>(SelectableDiffCallback()) {

    /**
     * Only the item equal to this gets the accent stroke. It starts as a new OtherVendor, so
     * matching relies on DeviceManufacture equality.
     */
    private var selectedItem: DeviceManufacture = OtherVendor()

    class ManufactureViewHolder(val binding: ItemManufactureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ManufactureViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.manufacture = item
        holder.binding.manufactureItem = itemClickListener
        if (item == selectedItem) {
            holder.binding.cardView.apply {
                val context = holder.binding.root.context
                // colorAccent comes through the imported library R, the stroke size through the
                // app's own R.
                setStrokeColor(ThemeUtils.resolveColor(context, R.attr.colorAccent))
                strokeWidth = context.resources.getDimensionPixelSize(com.teltebex.notif.R.dimen.help_user_manufacture_selected_stroke_size)
            }
        } else {
            // Recycled cards may still carry the selected stroke, so it is cleared here.
            holder.binding.cardView.strokeWidth = 0
        }
        // Applies the new variables in this bind, so a reused view never shows the previous item.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManufactureViewHolder {
        // RecyclerView attaches the view itself, so it is not attached to parent here.
        val binding = ItemManufactureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManufactureViewHolder(binding)
    }

}
