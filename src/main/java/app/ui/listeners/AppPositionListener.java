/*
 * Wraps one callback that receives an App and an Integer; nothing here invokes it.
 */
package app.ui.listeners;

import com.teltebex.notif.data.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppPositionListener {
   public final Function2<App, Integer, Unit> onAppPosition;

   public AppPositionListener(Function2<? super App, ? super Integer, Unit> onAppPosition) {
      this.onAppPosition = (Function2)onAppPosition;
   }
}
