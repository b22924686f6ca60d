/*
 * Describes ASUS devices with brand "asus" and an empty model name. getTitleResId returns a layout
 * resource rather than a string, and getMessageResId and getExtraFlags both return string
 * resources. getSettingsIntent builds an explicit intent for the com.asus.mobilemanager main
 * activity. It only names that component, so it resolves only where the package exists.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;

import com.teltebex.notif.R;

public final class AsusVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "asus";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_asus_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.asus;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_asus;
    }

    public AsusVendor() {
        this.packageName = "com.asus.mobilemanager";
        this.activityName = "com.asus.mobilemanager.MainActivity";
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
