/*
 * Fallback profile that ManufacturerFactory returns for any unrecognized manufacturer. It has an
 * empty brand and model, uses the undefined-manufacturer string, and isDeviceMatch always returns
 * false. getSettingsIntent returns null, so there is no settings screen to open.
 */
package app.manufacturer.vendor;

import android.content.Intent;

import com.teltebex.notif.R;

public final class OtherVendor extends DeviceManufacture {

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_other_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.undefined_manufacture;
    }

    @Override
    public boolean isDeviceMatch() {
        return false;
    }

    @Override
    public Intent getSettingsIntent() {
        return null;
    }
}
