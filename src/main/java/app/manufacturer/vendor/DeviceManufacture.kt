/*
 * Describes one device vendor for subclasses to fill in: a settings intent, brand and model names
 * and two resource ids, with the lowercased Build manufacturer and display strings as defaults.
 * isDeviceMatch checks those names against the build values, and equality and hashing go by
 * concrete class.
 */
package app.manufacturer.vendor

import android.content.Intent
import android.os.Build
import java.util.Locale

abstract class DeviceManufacture {

    open fun getManufacturer(): String {
        return Build.MANUFACTURER.lowercase(Locale.getDefault())
    }

    abstract fun getSettingsIntent(): Intent?

    abstract fun getBrandName(): String?

    abstract val titleResId: Int

    abstract val messageResId: Int

    open fun getDisplayVersion(): String {
        return Build.DISPLAY.lowercase(Locale.getDefault())
    }

    abstract fun getModelName(): String?

    open fun getExtraFlags(): Int {
        return 0
    }

    open fun isDeviceMatch(): Boolean {
        // The brand is matched to the manufacturer and the model name to the display version, both
        // ignoring case; a null for either name means no match.
        val modelVersion = getBrandName() ?: return false
        val modelName = getModelName()
        return modelName != null &&
                (getManufacturer().equals(modelVersion, true) &&
                        getDisplayVersion().equals(modelName, true))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) return false

        val brandName = getBrandName()
        other as DeviceManufacture
        // The brand names are compared, but equality is decided by the class alone.
        brandName == other.getBrandName()
        return true
    }

    /**
     * Hashes by class alone so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
