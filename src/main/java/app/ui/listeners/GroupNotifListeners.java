/*
 * Pairs open and delete callbacks for a group row; GroupNotifViewHolder casts its listeners field
 * to this type and passes it to the binding.
 */
package app.ui.listeners;

import com.teltebex.notif.data.pojo.GroupNotif;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupNotifListeners implements ItemListeners {
   public final Function1<GroupNotif, Unit> onOpen;
   public final Function1<GroupNotif, Unit> onDelete;

   public GroupNotifListeners(Function1<? super GroupNotif, Unit> onOpen, Function1<? super GroupNotif, Unit> onDelete) {
      this.onOpen = (Function1)onOpen;
      this.onDelete = (Function1)onDelete;
   }
}
