/*
 * Bundles callbacks for a group row with actions: open, a Boolean-returning check, and a position
 * action taking the group and an Integer. GroupNotifActionViewHolder casts its listeners field to
 * this type and hands it to the binding.
 */
package app.ui.listeners;

import com.teltebex.notif.data.pojo.GroupNotif;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNotifActionListeners implements ItemListeners {
   public final Function1<GroupNotif, Boolean> onCheck;
   public final Function1<GroupNotif, Unit> onOpen;
   public final Function2<GroupNotif, Integer, Unit> onPositionAction;

   // The delete listener is required but not retained.
   public GroupNotifActionListeners(Function1<? super GroupNotif, Unit> onOpen, Function1<? super GroupNotif, Unit> deleteListener, Function1<? super GroupNotif, Boolean> onCheck, Function2<? super GroupNotif, ? super Integer, Unit> onPositionAction) {
      // A null deleteListener throws, so construction fails even though only the other three are
      // stored.
      if (deleteListener != null) {
         this.onOpen = (Function1)onOpen;
         this.onCheck = (Function1)onCheck;
         this.onPositionAction = (Function2)onPositionAction;
      } else {
         Intrinsics.checkNotNullParameter(null, "deleteListener");
         throw null;
      }
   }
}
