/*
 * Binds a Notif into a NotifDetailsItemBinding with NotifActionListeners and makes the status icon
 * open the item's menu through NotifMenuListener.
 */
package app.notif.list.menu;

import com.teltebex.notif.data.Notif;

import app.databinding2.NotifDetailsItemBinding;
import app.ui.listeners.ItemListeners;
import app.ui.listeners.NotifActionListeners;

public final class NotifActionViewHolder extends BaseViewHolder<Notif> {
   public final NotifDetailsItemBinding binding;

   public NotifActionViewHolder(NotifDetailsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @Override
   public void bind(Notif notif) {
      // A null notif skips every setter, so the binding keeps the previous item's values, yet
      // bindings are still flushed below.
      if (notif != null) {
         NotifDetailsItemBinding binding = this.binding;
         binding.setNotif(notif);
         ItemListeners listeners = this.listeners;
         if (listeners != null) {
            binding.setListener((NotifActionListeners)listeners);
         }

         // A new listener per bind captures the current notif rather than one from a recycled row.
         binding.ivStatusIcon.setOnClickListener(new NotifMenuListener(notif, this));
      }

      this.binding.executePendingBindings();
   }
}
