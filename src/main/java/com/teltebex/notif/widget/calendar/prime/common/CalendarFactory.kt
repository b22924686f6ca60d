package com.teltebex.notif.widget.calendar.prime.common

import com.teltebex.notif.widget.calendar.prime.PrimeCalendar
import java.util.GregorianCalendar

object CalendarFactory {

    /** A calendar of the given type set to now. */
    @JvmStatic
    fun newInstance(type: CalendarType): PrimeCalendar = when (type) {
        CalendarType.CIVIL -> PrimeCalendar(GregorianCalendar())
    }
}
