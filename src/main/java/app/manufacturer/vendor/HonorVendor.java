/*
 * Describes Honor devices with brand "honor" and an empty model name. getTitleResId returns a
 * layout resource, and getMessageResId and getExtraFlags return string resources.
 * getSettingsIntent targets ProtectActivity inside the com.huawei.systemmanager package, which is
 * a different activity in the same package HuaweiVendor opens. The intent only names the
 * component.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;

import com.teltebex.notif.R;

public final class HonorVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "honor";
    }

    @Override
    public String getModelName() {
        return "";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_honor_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.honor;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_vivo;
    }

    public HonorVendor() {
        this.packageName = "com.huawei.systemmanager";
        this.activityName = "com.huawei.systemmanager.optimize.process.ProtectActivity";
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
