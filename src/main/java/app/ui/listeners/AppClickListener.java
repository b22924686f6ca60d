/*
 * Adapts a Kotlin function into a click target that a layout can call with an App.
 */
package app.ui.listeners;

import com.teltebex.notif.data.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppClickListener {
   public final Function1<App, Unit> onClick;

   public AppClickListener(Function1<? super App, Unit> onClick) {
      this.onClick = (Function1)onClick;
   }

   public final void click(App app) {
      // A null app throws before the callback runs, so the function never receives null.
      if (app == null) {
         Intrinsics.checkNotNullParameter(null, "app");
         throw null;
      } else {
         this.onClick.invoke(app);
      }
   }
}
