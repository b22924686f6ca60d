/*
 * Open, delete and Boolean check callbacks for a plain notif row, used by NotifViewHolder through
 * its binding.
 */
package app.ui.listeners;

import com.teltebex.notif.data.Notif;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NotifListeners implements ItemListeners {
   public final Function1<Notif, Boolean> onCheck;
   public final Function1<Notif, Unit> onDelete;
   public final Function1<Notif, Unit> onOpen;

   public NotifListeners(Function1<? super Notif, Unit> onOpen, Function1<? super Notif, Unit> onDelete, Function1<? super Notif, Boolean> onCheck) {
      // A null onDelete throws, reported under the name deleteListener; onOpen and onCheck are not
      // checked.
      if (onDelete != null) {
         this.onOpen = (Function1)onOpen;
         this.onDelete = (Function1)onDelete;
         this.onCheck = (Function1)onCheck;
      } else {
         Intrinsics.checkNotNullParameter(null, "deleteListener");
         throw null;
      }
   }

   /**
    * Forwards only to onOpen; a null notif throws first, so onOpen never receives null.
    */
   public final void dispatch(Notif notif) {
      if (notif == null) {
         Intrinsics.checkNotNullParameter(null, "notif");
         throw null;
      } else {
         this.onOpen.invoke(notif);
      }
   }
}
