package app.manufacturer;

import android.content.Context;
import android.os.Build;

import app.manufacturer.vendor.DeviceManufacture;

import h.v.c.f;

public final class ManufacturerHelper {

    public DeviceManufacture vendor;

    public static ManufacturerHelper instance;

    /**
     * The vendor is resolved once from Build.MANUFACTURER; marker is unused.
     */
    public ManufacturerHelper(Context context, f marker) {
        String Manufacturer = Build.MANUFACTURER;
        this.vendor = ManufacturerFactory.forManufacturer(context, Manufacturer);
    }

}
