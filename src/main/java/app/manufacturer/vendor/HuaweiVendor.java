/*
 * Describes Huawei devices with brand "huawei" and model name "emui". getTitleResId returns a
 * layout resource, and getMessageResId and getExtraFlags return string resources.
 * getSettingsIntent opens BootStartActivity in com.huawei.systemmanager by explicit component.
 * isDeviceMatch replaces the inherited check.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;

import com.teltebex.notif.R;

import kotlin.text.StringsKt;

public final class HuaweiVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "huawei";
    }

    @Override
    public String getModelName() {
        return "emui";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_huawei_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.huawei;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_huawei;
    }

    @Override
    public boolean isDeviceMatch() {
        // The contains check is case-sensitive, so a match depends on getManufacturer returning
        // "huawei" in lower case somewhere in its value.
        return StringsKt.contains(this.getManufacturer(), "huawei", false);
    }

    public HuaweiVendor() {
        this.packageName = "com.huawei.systemmanager";
        this.activityName = "com.huawei.systemmanager.optimize.bootstart.BootStartActivity";
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
