/*
 * Binds a Notif, null included, into a NotifDetailsBinding, attaches NotifListeners when the owner
 * has set them, and flushes bindings at once so the row is current before drawing.
 */
package app.notif.list.menu;

import com.teltebex.notif.data.Notif;

import app.databinding2.NotifDetailsBinding;
import app.ui.listeners.ItemListeners;
import app.ui.listeners.NotifListeners;

public final class NotifViewHolder extends BaseViewHolder<Notif> {
   public final NotifDetailsBinding binding;

   public NotifViewHolder(NotifDetailsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   @Override
   public void bind(Notif notif) {
      NotifDetailsBinding binding = this.binding;
      binding.setNotif(notif);
      ItemListeners listeners = this.listeners;
      if (listeners != null) {
         // Any other ItemListeners subtype fails here with ClassCastException.
         binding.setListener((NotifListeners)listeners);
      }

      binding.executePendingBindings();
   }
}
