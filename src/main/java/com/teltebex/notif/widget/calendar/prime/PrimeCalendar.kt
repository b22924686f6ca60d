package com.teltebex.notif.widget.calendar.prime

import java.util.Calendar

/**
 * A calendar date (with time of day) picked in PrimeDatePickerBottomSheet, held in a
 * java.util.Calendar.
 */
class PrimeCalendar(val calendar: Calendar) : Cloneable {

    val timeInMillis: Long
        get() = calendar.timeInMillis

    /** Moves the time to 00:00:00.000 of the same day. */
    fun setToStartTimeOfDate() {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** Moves the time to 23:59:59.999 of the same day. */
    fun setToEndTimeOfDate() {
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
    }

    public override fun clone(): PrimeCalendar = PrimeCalendar(calendar.clone() as Calendar)
}
