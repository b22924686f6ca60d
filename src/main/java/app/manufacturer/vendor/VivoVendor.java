/*
 * Describes Vivo devices with brand "vivo" and an empty model name. getTitleResId returns a layout
 * resource, and getMessageResId and getExtraFlags return string resources. getSettingsIntent
 * targets the background start-up manager in com.vivo.permissionmanager by explicit component. The
 * intent only names the component and does not check that the package exists.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;

import com.teltebex.notif.R;

public final class VivoVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "vivo";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_vivo_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.vivo;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_vivo;
    }

    public VivoVendor() {
        this.packageName = "com.vivo.permissionmanager";
        this.activityName = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity";
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
