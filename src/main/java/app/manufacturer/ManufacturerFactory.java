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

import h.a0.j;
import h.v.c.i;

/**
 * Maps a manufacturer name to its vendor help entry.
 */
public final class ManufacturerFactory {
    /**
     * Returns a new vendor instance on every call.
     */
    public static final DeviceManufacture forManufacturer(Context context, String manufacturer){
        if(context == null)
            i.i("context");

        String lowerCase;
        // A null manufacturer throws NullPointerException here. The name is lowercased before any
        // comparison.
        lowerCase = manufacturer.toLowerCase();

        // The names are tested in this order and the first match wins. Any other value yields
        // OtherVendor, so a vendor added later needs its own branch here.
        return j.a(lowerCase, "xiaomi", true) ? (new XiaomiVendor()) :
                (j.a(lowerCase, "huawei", true) ? (new HuaweiVendor()) :
                        (j.a(lowerCase, "asus", true) ? (new AsusVendor()) :
                                (j.a(lowerCase, "oppo", true) ? (new OppoVendor()) :
                                        (j.a(lowerCase, "vivo", true) ? (new VivoVendor()) :
                                                (j.a(lowerCase, "honor", true) ? (new HonorVendor()) :
                                                        (j.a(lowerCase, "samsung", true) ? (new SamsungVendor()) :
                                                                (j.a(lowerCase, "oneplus", true)
                                                                ? (new OnePlusVendor()) :
                                                                (j.a(lowerCase, "lenovo", true)
                                                                ? (new LenovoVendor()) : (new OtherVendor())))))))));
    }

}
