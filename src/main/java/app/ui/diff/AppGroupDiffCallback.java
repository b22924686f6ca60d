/*
 * Diffs AppGroup lists, using the id for identity and five displayed fields for content.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.teltebex.notif.data.AppGroup;

import kotlin.jvm.internal.Intrinsics;

public final class AppGroupDiffCallback extends DiffUtil.ItemCallback<AppGroup> {
   @Override
   public boolean areContentsTheSame(AppGroup oldItem, AppGroup newItem) {
      // Same only if id, color, name, visibility and icon id all match; a change in any other
      // field leaves the row unbound.
      return oldItem.getId() == newItem.getId() && Intrinsics.areEqual(oldItem.getColor(), newItem.getColor()) && Intrinsics.areEqual(oldItem.getGroupName(), newItem.getGroupName()) && oldItem.isVisible() == newItem.isVisible() && oldItem.getIconId() == newItem.getIconId();
   }

   @Override
   public boolean areItemsTheSame(AppGroup oldItem, AppGroup newItem) {
      return oldItem.getId() == newItem.getId();
   }
}
