/*
 * Base for the list's view holders, each subclass binding one item type and reading the listeners
 * the owner assigns before bind.
 */
package app.notif.list.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import app.ui.listeners.ItemListeners;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
   /**
    * Null until assigned; subclasses skip listener wiring while null and otherwise cast it to
    * their own listener type.
    */
   public ItemListeners listeners;
   public int layoutRes;

   public BaseViewHolder(View itemView) {
      super(itemView);
      this.layoutRes = R.menu.app_with_notifs_new_item_menu;
   }

   public abstract void bind(T item);
}
