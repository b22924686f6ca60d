/*
 * Bundles callbacks for an app-with-notifications row: open, delete, and a position action taking
 * the item and an Integer. As an ItemListeners it fits a view holder's listeners field.
 */
package app.ui.listeners;

import com.teltebex.notif.data.pojo.AppWithNotifs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AppWithNotifsListeners implements ItemListeners {
   public final Function1<AppWithNotifs, Unit> onDelete;
   public final Function1<AppWithNotifs, Unit> onOpen;
   public final Function2<AppWithNotifs, Integer, Unit> onPositionAction;

   // The fourth listener is accepted but not retained.
   public AppWithNotifsListeners(Function1<? super AppWithNotifs, Unit> onOpen, Function2<? super AppWithNotifs, ? super Integer, Unit> onPositionAction, Function1<? super AppWithNotifs, Unit> onDelete, Function1<? super AppWithNotifs, Unit> unusedListener) {
      // No null checks here; a null callback fails only when a caller invokes it.
      this.onOpen = (Function1)onOpen;
      this.onPositionAction = (Function2)onPositionAction;
      this.onDelete = (Function1)onDelete;
   }
}
