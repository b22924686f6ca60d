/*
 * Stores a package name, a new-notification flag and a timestamp as a Room row in
 * notif_tracker_table that is also Parcelable. Every property except id is read-only, so changing
 * the flag or time means building a new instance.
 */
package com.teltebex.notif.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notif_tracker_table")
data class NotifTracker(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "package_name")
    val packageName: String,

    @ColumnInfo(name = "has_new_notif")
    val hasNewNotif: Boolean,

    @ColumnInfo(name = "last_update_time")
    val lastUpdateTime: Long
) : Parcelable {
    /**
     * An id of 0 lets Room assign the key on insert; the flag starts true and the time is set to
     * now.
     */
    constructor(packageName: String) : this(0, packageName, true, System.currentTimeMillis())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Covers all four properties, and hashCode mixes the same four with multipliers of 31.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifTracker) return false

        if (id != other.id) return false
        if (packageName != other.packageName) return false
        if (hasNewNotif != other.hasNewNotif) return false
        if (lastUpdateTime != other.lastUpdateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (if (hasNewNotif) 1 else 0)
        result = 31 * result + lastUpdateTime.hashCode()
        return result
    }

    /**
     * Writes id, package, flag as 0 or 1, then time. createFromParcel must read in exactly this
     * order and throws on a null package name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(packageName)
            writeInt(if (hasNewNotif) 1 else 0)
            writeLong(lastUpdateTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotifTracker> = NotifTrackerParcelCreator()
    }

    class NotifTrackerParcelCreator : Parcelable.Creator<NotifTracker> {
        override fun createFromParcel(source: Parcel): NotifTracker {
            return source.run {
                NotifTracker(
                    readLong(), readString()!!, readInt() != 0, readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<NotifTracker?> {
            return arrayOfNulls(size)
        }
    }
}
