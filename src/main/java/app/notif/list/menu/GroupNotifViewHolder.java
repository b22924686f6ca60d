/*
 * Binds a GroupNotif into a GroupChatItemBaseBinding and attaches GroupNotifListeners when set. It
 * then shows or hides the icon view by the group's unread state. Bindings are flushed before that
 * visibility change, so the value set afterwards is the one that stays in effect.
 */
package app.notif.list.menu;

import android.widget.ImageView;

import com.teltebex.notif.data.pojo.GroupNotif;

import app.databinding2.GroupChatItemBaseBinding;
import app.ui.listeners.GroupNotifListeners;
import app.ui.listeners.ItemListeners;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNotifViewHolder extends BaseViewHolder<GroupNotif> {
   public final GroupChatItemBaseBinding binding;

   public GroupNotifViewHolder(GroupChatItemBaseBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @Override
   public void bind(GroupNotif group) {
      GroupChatItemBaseBinding binding = this.binding;
      binding.setGroup(group);
      ItemListeners listeners = this.listeners;
      if (listeners != null) {
         // Any other ItemListeners subtype fails here with ClassCastException.
         binding.setGroupHandler((GroupNotifListeners)listeners);
      }

      binding.executePendingBindings();
      ImageView unreadIndicator = binding.icon;
      Intrinsics.checkExpressionValueIsNotNull(unreadIndicator, "binding.icHasUnreadMessage");
      if (group != null) {
         // VISIBLE (0) when the group reports unread messages, GONE (8) otherwise.
         byte visibility;
         if (group.hasUnreadMessage()) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         unreadIndicator.setVisibility(visibility);
      } else {
         // A null group throws only after the binding has already been flushed with null.
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
