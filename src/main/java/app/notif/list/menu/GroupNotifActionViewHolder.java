/*
 * Binds a GroupNotif into a GroupChatItemBinding. It sets the item, attaches the listeners when
 * present and shows the unread icon only for groups with unread messages. It then wires the
 * more-settings button to a per-item menu listener and flushes the pending bindings.
 */
package app.notif.list.menu;

import android.widget.ImageView;

import com.teltebex.notif.data.pojo.GroupNotif;

import app.databinding2.GroupChatItemBinding;
import app.ui.listeners.GroupNotifActionListeners;
import app.ui.listeners.ItemListeners;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNotifActionViewHolder extends BaseViewHolder<GroupNotif> {
   public final GroupChatItemBinding binding;

   public GroupNotifActionViewHolder(GroupChatItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @Override
   public void bind(GroupNotif group) {
      GroupChatItemBinding binding = this.binding;
      binding.setGroupNotif(group);
      ItemListeners listeners = this.listeners;
      if (listeners != null) {
         // Throws ClassCastException if the owner assigned any other ItemListeners type.
         binding.setListener((GroupNotifActionListeners)listeners);
      }

      ImageView unreadIndicator = binding.icHasUnreadMessage;
      Intrinsics.checkExpressionValueIsNotNull(unreadIndicator, "binding.icHasUnreadMessage");
      if (group != null) {
         // 0 and 8 are View.VISIBLE and View.GONE, so the unread icon takes no space when nothing
         // is unread.
         unreadIndicator.setVisibility(group.hasUnreadMessage() ? 0 : 8);
         // A fresh listener is built on each bind so it captures this group, not one from a
         // recycled row.
         binding.icMoreSettings.setOnClickListener(new GroupNotifMenuListener(this, group));
         binding.executePendingBindings();
      } else {
         // A null group throws here, after setGroupNotif(null) has already run and before pending
         // bindings execute.
         Intrinsics.throwNpe();
         throw null;
      }
   }
}
