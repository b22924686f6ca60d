/*
 * Holds the four callbacks a group row can fire: open, edit, delete and visibility change, each
 * taking the AppGroup. It does not implement ItemListeners, so BaseViewHolder's listeners field
 * cannot hold it.
 */
package app.ui.listeners;

import com.teltebex.notif.data.AppGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppGroupListeners {
   public final Function1<AppGroup, Unit> onDelete;
   public final Function1<AppGroup, Unit> onEdit;
   public final Function1<AppGroup, Unit> onOpen;
   public final Function1<AppGroup, Unit> onVisibilityChange;

   public AppGroupListeners(Function1<? super AppGroup, Unit> onOpen, Function1<? super AppGroup, Unit> onEdit, Function1<? super AppGroup, Unit> onDelete, Function1<? super AppGroup, Unit> onVisibilityChange) {
      this.onOpen = (Function1)onOpen;
      this.onEdit = (Function1)onEdit;
      this.onDelete = (Function1)onDelete;
      this.onVisibilityChange = (Function1)onVisibilityChange;
   }
}
