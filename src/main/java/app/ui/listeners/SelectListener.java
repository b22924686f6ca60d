/*
 * Wraps a callback that receives the chosen DeviceManufacture, stored as given for callers to
 * invoke.
 */
package app.ui.listeners;

import app.manufacturer.vendor.DeviceManufacture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectListener {
   public final Function1<DeviceManufacture, Unit> onSelect;

   public SelectListener(Function1<? super DeviceManufacture, Unit> onSelect) {
      this.onSelect = (Function1)onSelect;
   }
}
