/*
 * Describes Oppo devices with brand "oppo" and an empty model name. getTitleResId returns a layout
 * resource, and getMessageResId and getExtraFlags return string resources. getSettingsIntent
 * targets the ColorOS safecenter startup app list by explicit component. The intent only names
 * that component and does not check that the package exists.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;

import com.teltebex.notif.R;

public final class OppoVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "oppo";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_oppo_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.oppo;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_oppo;
    }

    public OppoVendor() {
        this.packageName = "com.coloros.safecenter";
        this.activityName = "com.coloros.safecenter.permission.startup.StartupAppListActivity";
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
