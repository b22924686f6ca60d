package com.teltebex.notif.widget.calendar.prime.common

/** The calendar systems CalendarFactory builds: the civil (Gregorian) one. */
enum class CalendarType {
    CIVIL
}
