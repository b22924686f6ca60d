/*
 * Describes Samsung devices by brand and resource ids only. getModelName and getSettingsIntent
 * both return null, so callers must handle a missing model and a missing intent.
 */
package app.manufacturer.vendor;

import android.content.Intent;

import com.teltebex.notif.R;

public final class SamsungVendor extends DeviceManufacture {

    @Override
    public String getBrandName() {
        return "samsung";
    }

    @Override
    public String getModelName() {
        return null;
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_samsung_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.samsung;
    }

    @Override
    public Intent getSettingsIntent() {
        return null;
    }
}
