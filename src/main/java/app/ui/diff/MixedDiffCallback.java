/*
 * Diffs a list that mixes notifications, app entries, notification groups and native ads. Each
 * check first requires both items to have the same runtime kind, then applies that kind's rule.
 * Identity and content use different keys, so an item can be the same item with changed content.
 * DiffUtil asks about contents only for pairs that areItemsTheSame accepted.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.pojo.AppWithNotifs;
import com.teltebex.notif.data.pojo.GroupNotif;

import kotlin.jvm.internal.Intrinsics;

// Compares items of different kinds; items of mismatched kinds never match.
public final class MixedDiffCallback extends DiffUtil.ItemCallback<Object> {
   @Override
   public boolean areContentsTheSame(Object oldItem, Object newItem) {
      boolean same = true;
      if (oldItem instanceof Notif && newItem instanceof Notif) {
         same = Intrinsics.areEqual(oldItem, newItem);
      } else if (oldItem instanceof AppWithNotifs && newItem instanceof AppWithNotifs) {
         same = Intrinsics.areEqual(oldItem, newItem);
      } else if (oldItem instanceof GroupNotif && newItem instanceof GroupNotif) {
         same = Intrinsics.areEqual(oldItem, newItem);
      } else if (oldItem instanceof UnifiedNativeAd && newItem instanceof UnifiedNativeAd) {
         // Two ads count as unchanged when their body text matches, even if other ad fields
         // differ; two null bodies also match.
         same = Intrinsics.areEqual(((UnifiedNativeAd)oldItem).getBody(), ((UnifiedNativeAd)newItem).getBody());
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public boolean areItemsTheSame(Object oldItem, Object newItem) {
      boolean same = true;
      boolean hashesMatch = false;
      if (oldItem instanceof Notif && newItem instanceof Notif) {
         // Notifs share identity when their hashContent values are equal, e.g. 42 and 42 match
         // even if other fields changed; areContentsTheSame then decides on rebinding.
         if (((Notif)oldItem).getHashContent() == ((Notif)newItem).getHashContent()) {
            hashesMatch = same;
         }

         same = hashesMatch;
      } else if (oldItem instanceof AppWithNotifs && newItem instanceof AppWithNotifs) {
         same = Intrinsics.areEqual(((AppWithNotifs)oldItem).getApp().getPackageName(), ((AppWithNotifs)newItem).getApp().getPackageName());
      } else if (oldItem instanceof GroupNotif && newItem instanceof GroupNotif) {
         // Groups are keyed by their notif's title, so two groups with the same title are treated
         // as one item.
         same = Intrinsics.areEqual(((GroupNotif)oldItem).getNotif().getTitle(), ((GroupNotif)newItem).getNotif().getTitle());
      } else if (oldItem instanceof UnifiedNativeAd && newItem instanceof UnifiedNativeAd) {
         // Ads use equals here, so identity rests on UnifiedNativeAd's own equality.
         same = Intrinsics.areEqual(oldItem, newItem);
      } else {
         same = false;
      }

      return same;
   }
}
