/*
 * Holds one message's text, id, sender name, type and notifyTTL, and makes them Parcelable so the
 * object can be written to and rebuilt from a Parcel between Android components.
 */
package com.teltebex.notif.data.helper.parser.support

import android.os.Parcel
import android.os.Parcelable

data class ZaloMessage constructor(
    var msg: String? = "",
    var id: String? = "",
    var senderName: String? = "",
    var type: Long = 0L,
    var notifyTTL: Long = 0L
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(id)
        parcel.writeString(senderName)
        parcel.writeLong(type)
        parcel.writeLong(notifyTTL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZaloMessage> {
        /**
         * Reads the three strings and then the two longs in the same order writeToParcel wrote
         * them; changing the order on only one side would shift every field after it.
         */
        override fun createFromParcel(parcel: Parcel): ZaloMessage {
            return ZaloMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ZaloMessage?> {
            return arrayOfNulls(size)
        }
    }
}
