/*
 * Diffs Notif lists: identity is the hashContent value and content is full equality, so an edited
 * notif with the same hash is rebound in place.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.teltebex.notif.data.Notif;

import kotlin.jvm.internal.Intrinsics;

public final class NotifDiffCallback extends DiffUtil.ItemCallback<Notif> {
   @Override
   public boolean areContentsTheSame(Notif oldItem, Notif newItem) {
      return Intrinsics.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(Notif oldItem, Notif newItem) {
      return oldItem.getHashContent() == newItem.getHashContent();
   }
}
