/*
 * Describes one installed app as a Room row in app_table, keyed by package name, with flags for
 * saving and showing its notifications, favorite, chat, system and removed status.
 * getAppConfigState and getAppType turn those flags into a ConfigState and an AppType. The object
 * can also travel through a Parcel: writeToParcel and ParcelCreator must keep the same field
 * order. isSelected is sent in the parcel even though Room does not store it.
 */
package com.teltebex.notif.data

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.teltebex.notif.NotifTrackerApp
import com.teltebex.notif.util.NotifBindingAdapters

@Entity(
    tableName = "app_table",
    indices = [
        Index(
            value = ["package_name"],
            name = "app_idx"
        )
    ]
)
data class App(
    @PrimaryKey
    @ColumnInfo(name = "package_name")
    val packageName: String,
    @ColumnInfo(name = "app_name")
    var name: String,
    @ColumnInfo(name = "is_save")
    var save: Boolean,
    @ColumnInfo(name = "is_show_notif")
    var showNotif: Boolean = true,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean,
    @ColumnInfo(name = "is_chat_app")
    var isChatApp: Boolean,
    @ColumnInfo(name = "is_social_app")
    var isSocialApp: Boolean,
    @ColumnInfo(name = "is_system_app")
    var isSystemApp: Boolean,
    @ColumnInfo(name = "can_show_notif")
    var canShowNotif: Boolean,
    @ColumnInfo(name = "removed")
    var removed: Boolean,
    @Ignore
    var isSelected: Boolean,
) : Parcelable {
    companion object {
        enum class ConfigState {
            BLOCK_NOT_SAVE,
            BLOCK_AND_SAVE,
            SAVE_ONLY,
            DO_NOT_THING,
        }

        /**
         * SAVE_ONLY is what getAppConfigState returns when showNotif and save are both true, which
         * matches the primary constructor's showNotif default.
         */
        val DEFAULT_APP_CONFIG_STATE = ConfigState.SAVE_ONLY

        enum class AppType {
            NORMAL,
            ONLY_FAVORITE,
            ONLY_CHAT,
            BOTH_FAVORITE_AND_CHAT
        }

        val DEFAULT_APP_TYPE = AppType.NORMAL

        @JvmField
        val CREATOR: Parcelable.Creator<App> = ParcelCreator()
    }

    // Note: takes the name before the package name, unlike the primary constructor
    @Ignore
    @JvmOverloads
    constructor(
        name: String,
        packageName: String,
        save: Boolean = true,
        showNotif: Boolean = false,
        isSystemApp: Boolean = false,
        isCanShowNotif: Boolean = true,
        isChatApp: Boolean = false,
    ) : this (
        packageName = packageName,
        name = name,
        save = save,
        isFavorite = false,
        isSystemApp = isSystemApp,
        canShowNotif = isCanShowNotif,
        removed = false,
        isChatApp = isChatApp,
        isSocialApp =  false,
        showNotif = showNotif,
        isSelected = false
    )

    /**
     * Reads the showNotif and save pair. Both true gives SAVE_ONLY, save alone gives
     * BLOCK_AND_SAVE, and neither gives BLOCK_NOT_SAVE. showNotif true with save false falls
     * through to DO_NOT_THING. The secondary constructor's defaults (save true, showNotif false)
     * therefore give BLOCK_AND_SAVE.
     */
    fun getAppConfigState(): ConfigState {
        var config = ConfigState.DO_NOT_THING
        if (showNotif && save) {
            config = ConfigState.SAVE_ONLY
        } else if (!showNotif && save) {
            config = ConfigState.BLOCK_AND_SAVE
        } else if (!showNotif && !save) {
            config = ConfigState.BLOCK_NOT_SAVE
        }
        return config
    }

    /**
     * Only isFavorite and isChatApp are read, so isSocialApp never affects the type. Both false
     * stays NORMAL.
     */
    fun getAppType() : AppType {
        var type = AppType.NORMAL
        if(isFavorite && !isChatApp) {
            type = AppType.ONLY_FAVORITE
        }
        else if(!isFavorite && isChatApp) {
            type = AppType.ONLY_CHAT
        }
        else if(isFavorite && isChatApp) {
            type = AppType.BOTH_FAVORITE_AND_CHAT
        }
        return type
    }

    private fun getAppFullIconPath() : String {
        return NotifBindingAdapters.getAppIconPath(NotifTrackerApp.getInstance().applicationContext, packageName)
    }

    /**
     * Drawable.createFromPath returns null when the file at the resolved path cannot be decoded,
     * so callers must handle a missing icon.
     */
    fun getAppIconDrawable() : Drawable? {
        return Drawable.createFromPath(getAppFullIconPath())
    }

    /**
     * Each Boolean is written as an int, 1 or 0, in the primary constructor's order.
     * createFromParcel reads them back by position, so adding or moving a field means changing
     * both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(packageName)
        out.writeString(name)
        out.writeInt(if (save) 1 else 0)
        out.writeInt(if (showNotif) 1 else 0)
        out.writeInt(if (isFavorite) 1 else 0)
        out.writeInt(if (isChatApp) 1 else 0)
        out.writeInt(if (isSocialApp) 1 else 0)
        out.writeInt(if (isSystemApp) 1 else 0)
        out.writeInt(if (canShowNotif) 1 else 0)
        out.writeInt(if (removed) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<App> {
        override fun createFromParcel(source: Parcel): App? {
            // Eleven positional arguments fit only the primary constructor. The two strings are
            // packageName and then name, and the !! throws if either was written as null.
            return App(
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
            )
        }

        /**
         * Returns an empty array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<App?> {
            return arrayOfNulls(size)
        }
    }
}
