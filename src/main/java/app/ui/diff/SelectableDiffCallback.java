/*
 * Diffs DeviceManufacture entries by the message resource id alone in both checks, so two entries
 * with equal ids count as the same, unchanged row.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.manufacturer.vendor.DeviceManufacture;

public final class SelectableDiffCallback extends DiffUtil.ItemCallback<DeviceManufacture> {
   @Override
   public boolean areContentsTheSame(DeviceManufacture oldItem, DeviceManufacture newItem) {
      return oldItem.getMessageResId() == newItem.getMessageResId();
   }

   @Override
   public boolean areItemsTheSame(DeviceManufacture oldItem, DeviceManufacture newItem) {
      return oldItem.getMessageResId() == newItem.getMessageResId();
   }
}
