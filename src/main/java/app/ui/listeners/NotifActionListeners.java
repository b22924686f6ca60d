/*
 * Callbacks for a notif row with actions: open, a Boolean check, and a position action taking the
 * notif and an Integer. NotifActionViewHolder casts its listeners field to this type.
 */
package app.ui.listeners;

import com.teltebex.notif.data.Notif;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotifActionListeners implements ItemListeners {
   public final Function1<Notif, Boolean> onCheck;
   public final Function1<Notif, Unit> onOpen;
   public final Function2<Notif, Integer, Unit> onPositionAction;

   // The second listener is accepted but not retained.
   public NotifActionListeners(Function1<? super Notif, Unit> onOpen, Function1<? super Notif, Unit> onDelete, Function1<? super Notif, Boolean> onCheck, Function2<? super Notif, ? super Integer, Unit> onPositionAction) {
      this.onOpen = (Function1)onOpen;
      this.onCheck = (Function1)onCheck;
      this.onPositionAction = (Function2)onPositionAction;
   }
}
