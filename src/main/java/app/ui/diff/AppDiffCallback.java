/*
 * Diffs App lists: an app keeps its identity across updates by package name, and its row is
 * rebound only when the two App objects are not equal.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.teltebex.notif.data.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppDiffCallback extends DiffUtil.ItemCallback<App> {
   @Override
   public boolean areContentsTheSame(App oldItem, App newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(App oldItem, App newItem) {
      return Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName());
   }
}
