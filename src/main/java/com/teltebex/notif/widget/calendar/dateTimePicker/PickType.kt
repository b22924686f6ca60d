package com.teltebex.notif.widget.calendar.dateTimePicker

/** What the next day tapped in PrimeDatePickerBottomSheet sets: a range's start or its end. */
enum class PickType {
    RANGE_START,
    RANGE_END
}
