/*
 * Maps a manufacturer string, normally Build.MANUFACTURER, to a DeviceManufacture subclass by
 * exact case-insensitive comparison against nine known brands. Any other value falls through to
 * OtherVendor. The context is only checked for null: a null context throws before the lookup, and
 * a null manufacturer throws at toLowerCase.
 */
package app.manufacturer;

import android.content.Context;

import app.manufacturer.vendor.AsusVendor;
import app.manufacturer.vendor.DeviceManufacture;
import app.manufacturer.vendor.HonorVendor;
import app.manufacturer.vendor.HuaweiVendor;
import app.manufacturer.vendor.LenovoVendor;
import app.manufacturer.vendor.OnePlusVendor;
import app.manufacturer.vendor.OppoVendor;
import app.manufacturer.vendor.OtherVendor;
import app.manufacturer.vendor.SamsungVendor;
import app.manufacturer.vendor.VivoVendor;
import app.manufacturer.vendor.XiaomiVendor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ManufacturerFactory {
    public static final DeviceManufacture forManufacturer(Context context, String manufacturer){
        if(context == null)
            Intrinsics.checkNotNullParameter(null, "context");

        String lowerCase;
        lowerCase = manufacturer.toLowerCase();

        // Only whole-string matches count. "Xiaomi" becomes "xiaomi" and yields XiaomiVendor,
        // while "Google" or a longer value such as "HUAWEI Tech" yields OtherVendor.
        return StringsKt.equals(lowerCase, "xiaomi", true) ? (new XiaomiVendor()) :
                (StringsKt.equals(lowerCase, "huawei", true) ? (new HuaweiVendor()) :
                        (StringsKt.equals(lowerCase, "asus", true) ? (new AsusVendor()) :
                                (StringsKt.equals(lowerCase, "oppo", true) ? (new OppoVendor()) :
                                        (StringsKt.equals(lowerCase, "vivo", true) ? (new VivoVendor()) :
                                                (StringsKt.equals(lowerCase, "honor", true) ? (new HonorVendor()) :
                                                        (StringsKt.equals(lowerCase, "samsung", true) ? (new SamsungVendor()) :
                                                                (StringsKt.equals(lowerCase, "oneplus", true)
                                                                ? (new OnePlusVendor()) :
                                                                (StringsKt.equals(lowerCase, "lenovo", true)
                                                                ? (new LenovoVendor()) : (new OtherVendor())))))))));
    }

}
