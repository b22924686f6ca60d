/*
 * Holds one captured notification as a Room row in notif_table and as a Parcelable for passing
 * between Android components. Callers build it with a secondary constructor, then call
 * forceUpdateIdentifyField. That call fills an empty title, text or uuid from the others and
 * derives hashContent and the key bytes, after which isValid can pass. The other methods compare
 * one Notif with another by day, minute, source kind or uuid prefix, and writeToParcel and
 * NotifParcelCreator must keep the same field order.
 */
package com.teltebex.notif.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.util.PatternsCompat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.teltebex.notif.util.NotifBindingAdapters
import java.util.Calendar

/**
 * Rows are unique by the pair of content hash and time, so the same content at a different time
 * makes a new row, while an equal pair conflicts on the primary key.
 */
@Entity(
    tableName = "notif_table",
    primaryKeys = ["hash_content", "time"],
    indices = [
        Index(name = "pkg_idx", value = ["package_name"]),
        Index(name = "hC_idx", value = ["hash_content"])
    ]
)
data class Notif(
    @ColumnInfo(name = "hash_content")
    var hashContent: Int,

    @ColumnInfo(name = "time")
    var time: Long,

    @ColumnInfo(name = "insert_time")
    var insertTime: Long,

    @ColumnInfo(name = "package_name")
    var packageName: String,

    @ColumnInfo(name = "title")
    var title: String,

    @ColumnInfo(name = "text")
    var text: String?,

    @ColumnInfo(name = "short_text")
    var shortText: String?,

    @ColumnInfo(name = "sub_text")
    var subText: String?,

    @ColumnInfo(name = "uuid")
    var uuid: String,

    @ColumnInfo(typeAffinity = ColumnInfo.BLOB, name = "data")
    var key: ByteArray?, // PendingIntent Key

    @ColumnInfo(name = "read")
    var read: Boolean = false,

    @ColumnInfo(name = "is_from")
    var from: Int = 0,

    @ColumnInfo(name = "icUri")
    var icUri: String?,

    @ColumnInfo(name = "hasImage")
    var hasImage: Boolean = false,

    @ColumnInfo(name = "hasLink")
    var hasLink: Boolean = false,

    @ColumnInfo(name = "deleted")
    var deleted: Boolean = false
) : Parcelable {

    /**
     * Starts with hashContent -1 and a null key, so isValid returns false until
     * forceUpdateIdentifyField recomputes them.
     */
    constructor(
        packageName: String
    ) : this(
        -1, NotifBindingAdapters.toNotifTime(System.currentTimeMillis()), System.currentTimeMillis(),
        packageName, "", "", "",
        "", "", null, false, 0,
        null, false, false, false
    )

    /**
     * Computes hashContent from packageName, title, text (empty when null) and uuid at build time,
     * but leaves key null, so isValid still needs forceUpdateIdentifyField.
     */
    constructor(
        packageName: String,
        title: String,
        uuid: String,
        text: String?,
        subText: String?,
        from: Int = 0
    ) : this(
        NotifBindingAdapters.computeHashContent(packageName, title, text ?: "", uuid),
        NotifBindingAdapters.toNotifTime(System.currentTimeMillis()),
        System.currentTimeMillis(),
        packageName,
        title,
        text,
        NotifBindingAdapters.toShortText(text),
        subText,
        uuid,
        null,
        false,
        from,
        null,
        false,
        false,
        false
    )

    /**
     * Copies only package, title, uuid and icon, so text stays empty and hashContent is -1. The
     * time is moved 5000 ms earlier, so 1000000 becomes 995000, and the copy never shares its
     * source's time value.
     */
    fun cloneSubNotif(): Notif {
        val notif = Notif(packageName)
        notif.title = title
        notif.uuid = uuid
        notif.icUri = icUri
        notif.time = time - 5000
        return notif
    }

    /**
     *  Convert uuid để phân biệt các loại notification
     */
    fun convertUuidToSingleActionNotif() {
        // An empty uuid is left empty, so isSingleActionNotif stays false for it. Otherwise the
        // millisecond suffix makes each conversion differ: uuid "abc" at millis 1700 becomes
        // NORMAL_NOTIF_ACTION_abc1700.
        if (uuid.isNotEmpty()) {
            uuid = "NORMAL_NOTIF_ACTION_" + uuid + System.currentTimeMillis()
        }
    }

    /**
     * Compares year and day of year in the default time zone, so two times a minute apart across
     * local midnight count as different days; null gives false.
     */
    fun isSameDay(notif: Notif?): Boolean {
        if (notif == null) return false

        val calendarCurrent = Calendar.getInstance()
        calendarCurrent.timeInMillis = time

        val calendarLast = Calendar.getInstance()
        calendarLast.timeInMillis = notif.time

        return calendarCurrent[Calendar.YEAR] == calendarLast[Calendar.YEAR] &&
                calendarCurrent[Calendar.DAY_OF_YEAR] == calendarLast[Calendar.DAY_OF_YEAR]
    }

    fun isSameType(notif: Notif?): Boolean {
        if (notif == null) return false
        return from == notif.from
    }

    /**
     * True only when the times are at most 60000 ms apart and have the same minute field. For
     * example, 10:05:59 and 10:06:01 are 2000 ms apart but differ in minute, so the result is
     * false.
     */
    fun isSameDayAndMinute(notif: Notif?): Boolean {
        if (notif == null) return false

        val calendarCurrent = Calendar.getInstance()
        calendarCurrent.timeInMillis = time

        val calendarLast = Calendar.getInstance()
        calendarLast.timeInMillis = notif.time

        val diffTime = Math.abs(time - notif.time)
        return diffTime <= 60000L && calendarCurrent[Calendar.MINUTE] == calendarLast[Calendar.MINUTE]
    }

    fun isSingleActionNotif(): Boolean {
        if (uuid.isNotEmpty()) {
            return uuid.startsWith("NORMAL_NOTIF_ACTION_", true)
        }
        return false
    }

    /**
     * Decodes the key bytes as UTF-8, or gives an empty string when key is null. Keys built by
     * forceUpdateIdentifyField decode to hashContent followed by time, so 123 and 456 give
     * "123456".
     */
    val pendingIntentKey: String
        get() {
            return if (key != null) {
                return String(key!!, Charsets.UTF_8)
            } else ""
        }

    fun hasIcon(): Boolean {
        return !icUri.isNullOrEmpty()
    }

    /**
     * Both secondary constructors fail the key check here until forceUpdateIdentifyField runs.
     */
    fun isValid(): Boolean {
        return !TextUtils.isEmpty(title)
                && !TextUtils.isEmpty(text)
                && hashContent != -1
                && key != null
                && !TextUtils.isEmpty(this.uuid)
    }

    fun forceUpdateIdentifyField() {
        // Title and text are filled from each other first so that uuid, the hash and the key are
        // derived from final values; if both are empty they stay empty.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(text)) {
            title = text!!
        }
        if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(title)) {
            text = title
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = title
        }

        this.hashContent = NotifBindingAdapters.computeHashContent(packageName, title, text ?: "", uuid)
        // The hash and time are joined as text and encoded by toByteArray in UTF-8, which
        // pendingIntentKey decodes back.
        this.key = (hashContent.toString() + time).toByteArray()

        // shortText and hasLink change only when text is non-empty, otherwise they keep earlier
        // values. hasLink is true when a web URL pattern appears anywhere in text.
        if (!TextUtils.isEmpty(text)) {
            shortText = NotifBindingAdapters.toShortText(text!!)
            hasLink = PatternsCompat.WEB_URL.matcher(text!!).find()
        }
    }

    /**
     * Compares the same eleven fields that hashCode mixes, so equal objects get equal hash codes;
     * shortText, key, icUri, hasImage and hasLink are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Notif

        if (hashContent != other.hashContent) return false
        if (time != other.time) return false
        if (insertTime != other.insertTime) return false
        if (packageName != other.packageName) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (subText != other.subText) return false
        if (uuid != other.uuid) return false
        if (read != other.read) return false
        if (from != other.from) return false
        if (deleted != other.deleted) return false

        return true
    }

    override fun hashCode(): Int {
        var result2 = hashContent
        result2 = 31 * result2 + time.hashCode()
        result2 = 31 * result2 + insertTime.hashCode()
        result2 = 31 * result2 + packageName.hashCode()
        result2 = 31 * result2 + title.hashCode()
        result2 = 31 * result2 + (text?.hashCode() ?: 0)
        result2 = 31 * result2 + (subText?.hashCode() ?: 0)
        result2 = 31 * result2 + uuid.hashCode()
        result2 = 31 * result2 + read.hashCode()
        result2 = 31 * result2 + from
        result2 = 31 * result2 + deleted.hashCode()
        return result2
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes sixteen values in constructor order, with booleans as 0 or 1. createFromParcel reads
     * them in the same order, so adding, removing or moving a field must change both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(hashContent)
            writeLong(time)
            writeLong(insertTime)
            writeString(packageName)
            writeString(title)
            writeString(text)
            writeString(shortText)
            writeString(subText)
            writeString(uuid)
            writeByteArray(key)
            writeInt(if (read) 1 else 0)
            writeInt(from)
            writeString(icUri)
            writeInt(if (hasImage) 1 else 0)
            writeInt(if (hasLink) 1 else 0)
            writeInt(if (deleted) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notif> = NotifParcelCreator()
    }

    class NotifParcelCreator : Parcelable.Creator<Notif> {
        override fun createFromParcel(source: Parcel): Notif {
            return source.run {
                // The !! reads throw if packageName, title or uuid was written as null.
                Notif(
                    readInt(), readLong(), readLong(), readString()!!,
                    readString()!!, readString(), readString(), readString(),
                    readString()!!, createByteArray(), readInt() != 0, readInt(),
                    readString(), readInt() != 0, readInt() != 0, readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Notif?> {
            return arrayOfNulls(size)
        }
    }
}
