/*
 * Describes Xiaomi devices with brand "xiaomi" and model name "miui", plus resource ids and an
 * explicit intent for the autostart management screen. getDisplayVersion reads the
 * ro.miui.ui.version.name property and always returns either its value or an empty string, never
 * null. isDeviceMatch combines a manufacturer check with that version, so a device only matches
 * when it reports a non-empty value.
 */
package app.manufacturer.vendor;

import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.teltebex.notif.R;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class XiaomiVendor extends DeviceManufacture {
    public final String packageName;
    public final String activityName;

    @Override
    public String getBrandName() {
        return "xiaomi";
    }

    @Override
    public String getModelName() {
        return "miui";
    }

    @Override
    public int getTitleResId() {
        return R.layout.help_config_xiaomi_layout;
    }

    @Override
    public int getMessageResId() {
        return R.string.xiaomi;
    }

    @Override
    public int getExtraFlags() {
        return R.string.request_additional_permission_content_xiaomi;
    }

    public XiaomiVendor() {
        this.packageName = "com.miui.securitycenter";
        this.activityName = "com.miui.permcenter.autostart.AutoStartManagementActivity";
    }

    @Override
    public String getDisplayVersion() {
        String version;

        try {
            version = null;
            try {
                // The Java system properties are tried first. Only when they hold no such key does
                // the lookup turn to android.os.SystemProperties.
                String property = System.getProperty("ro.miui.ui.version.name");
                if (property != null) {
                    version = property;
                } else {
                    // falls back to a reflective system property lookup
                    Class propertiesClass = Class.forName("android.os.SystemProperties");
                    Method getMethod = propertiesClass.getMethod("get", String.class, String.class);
                    if (propertiesClass != null && getMethod != null) {
                        String value = null;
                        try {
                            // get is static, so the class object passed as receiver is ignored.
                            // The null second argument is the default value returned when the key
                            // is absent.
                            value = (String) getMethod.invoke(propertiesClass, "ro.miui.ui.version.name", null);
                        } catch (IllegalArgumentException e) {
                            // The rethrown exception leaves the inner block and is caught by the
                            // outer IllegalArgumentException/SecurityException handler, which
                            // leaves version null.
                            throw e;
                        } catch (Exception e) {
                            // the value stays unknown
                        }
                        // An empty string counts the same as a missing value and leaves version
                        // null.
                        if (value != null && value.length() != 0) {
                            version = value;
                        }
                    }
                }
            } catch (IllegalArgumentException | SecurityException e) {
                // the version stays unknown
            }
            // throws when no version was found, which ends in the empty fallback
            Intrinsics.checkNotNullExpressionValue(version, "getSystemProperty(\"ro.miui.ui.version.name\")");
        } catch (Exception e) {
            // This handler also catches ClassNotFoundException and NoSuchMethodException from the
            // reflective lookup. For example, a property value "V12" is returned as is, while any
            // failure or absent value yields "".
            version = "";
        }

        return version;
    }

    @Override
    public boolean isDeviceMatch() {
        // This is a case-sensitive contains on getManufacturer, and both conditions must hold. A
        // manufacturer containing "xiaomi" with an empty version still returns false.
        if (StringsKt.contains(this.getManufacturer(), "xiaomi", false)) {
            String version = this.getDisplayVersion();

            if (!TextUtils.isEmpty(version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Intent getSettingsIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityName));
        return intent;
    }
}
