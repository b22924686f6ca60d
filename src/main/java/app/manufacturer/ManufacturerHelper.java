/*
 * Holds the vendor profile for the running device. The constructor picks it once by passing
 * Build.MANUFACTURER to ManufacturerFactory.
 */
package app.manufacturer;

import android.content.Context;
import android.os.Build;

import app.manufacturer.vendor.DeviceManufacture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ManufacturerHelper {

    public DeviceManufacture deviceSpecification;

    public static ManufacturerHelper instance;

    public ManufacturerHelper(Context context, DefaultConstructorMarker marker) {
        String Manufacturer = Build.MANUFACTURER;
        this.deviceSpecification = ManufacturerFactory.forManufacturer(context, Manufacturer);
    }

}
