/*
 * Wraps one callback that receives an AppGroup and an Integer, stored as given for callers to
 * invoke.
 */
package app.ui.listeners;

import com.teltebex.notif.data.AppGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppGroupPositionListener {
   public final Function2<AppGroup, Integer, Unit> onPositionAction;

   public AppGroupPositionListener(Function2<? super AppGroup, ? super Integer, Unit> onPositionAction) {
      this.onPositionAction = (Function2)onPositionAction;
   }
}
