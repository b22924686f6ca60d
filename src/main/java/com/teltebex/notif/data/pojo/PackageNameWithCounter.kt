/*
 * Pairs a package name with a new-notification counter, which Room fills from the package_name and
 * counter columns. It flattens to a Parcel as the name first, then the count.
 */
package com.teltebex.notif.data.pojo

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo

data class PackageNameWithCounter(

    @ColumnInfo(name = "package_name")
    val packageName:String,

    @ColumnInfo(name = "counter")
    val newNotifCounter:Int) : Parcelable {

    /**
     * Starts a package at a counter of zero.
     */
    constructor(packageName:String): this(packageName, 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageName)
        parcel.writeInt(newNotifCounter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageNameWithCounter> {
        override fun createFromParcel(parcel: Parcel): PackageNameWithCounter {
            // The !! assertion throws if the parcel holds a null name.
            return PackageNameWithCounter(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PackageNameWithCounter?> {
            return arrayOfNulls(size)
        }
    }
}
