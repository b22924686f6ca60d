/*
 * Runs a day-range picker in a bottom sheet. newInstance packs the shown date, the optional
 * bounds, the first pick type and an optional asset font path into the arguments, and onInitViews
 * reads them back and wires the CalendarView and the done button. onSelectedDayChange moves the
 * startDay, endDay and pickType state on each tap and rewrites the range label, and onDone hands
 * that state to the listener set through setOnDateSetListener.
 */
package com.teltebex.notif.widget.calendar.dateTimePicker.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.CalendarView
import android.widget.TextView
import com.teltebex.notif.R
import com.teltebex.notif.widget.calendar.dateTimePicker.PickType
import com.teltebex.notif.widget.calendar.prime.PrimeCalendar
import com.teltebex.notif.widget.calendar.prime.common.CalendarFactory
import com.teltebex.notif.widget.calendar.prime.common.CalendarType

/**
 * A bottom sheet that picks a day range on a CalendarView: the first tapped day is the start, the
 * next one the end (the two are swapped when the end comes first). The done button hands the
 * range to the listener, or a single day when both ends are the same day or no end was picked.
 */
class PrimeDatePickerBottomSheet : BaseBottomSheetDialogFragment(R.layout.date_picker_bottom_sheet),
    CalendarView.OnDateChangeListener {

    interface OnDayPickedListener {
        fun onSingleDayPicked(singleDay: PrimeCalendar)
        fun onRangeDaysPicked(startDay: PrimeCalendar, endDay: PrimeCalendar)
    }

    private var listener: OnDayPickedListener? = null
    private var pickType = PickType.RANGE_START
    private var startDay: PrimeCalendar? = null
    private var endDay: PrimeCalendar? = null
    private lateinit var rangeText: TextView

    fun setOnDateSetListener(listener: OnDayPickedListener?) {
        this.listener = listener
    }

    override fun onInitViews(rootView: View) {
        val args = requireArguments()
        // The pick type must be present and must be a PickType name, as newInstance writes it; a
        // missing key fails the !! and an unknown name makes valueOf throw.
        pickType = PickType.valueOf(args.getString(KEY_PICK_TYPE)!!)
        rangeText = rootView.findViewById(R.id.pickedRange)!!
        // A null path, which is newInstance's default, skips the custom font.
        args.getString(KEY_TYPEFACE)?.let { path ->
            try {
                rangeText.typeface = Typeface.createFromAsset(requireContext().assets, path)
            } catch (e: RuntimeException) {
                // The font is not bundled: the default typeface stays.
            }
        }
        val calendarView = rootView.findViewById<CalendarView>(R.id.calendarView)!!
        // Bounds are applied only when newInstance was given them, so an absent bound leaves the
        // CalendarView's own limit in place.
        if (args.containsKey(KEY_MIN)) calendarView.minDate = args.getLong(KEY_MIN)
        if (args.containsKey(KEY_MAX)) calendarView.maxDate = args.getLong(KEY_MAX)
        calendarView.date = args.getLong(KEY_CURRENT)
        calendarView.setOnDateChangeListener(this)
        rootView.findViewById<Button>(R.id.btnPickDone)!!.setOnClickListener { onDone() }
    }

    /**
     * month is zero-based here, as Calendar.set also expects, so it is passed through unchanged.
     */
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val day = CalendarFactory.newInstance(CalendarType.CIVIL)
        day.calendar.set(year, month, dayOfMonth)
        // The factory sets the day to the current time; clearing the time to midnight lets two
        // taps on the same day compare equal by millis.
        day.setToStartTimeOfDate()
        // Example from RANGE_START: tapping the 10th gives start 10 and no end. Tapping the 5th
        // then takes the middle branch and gives start 5, end 10. Because pickType is back to
        // RANGE_START, a third tap starts over. A RANGE_END pick type with no start yet also
        // counts as a first tap.
        if (pickType == PickType.RANGE_START || startDay == null) {
            startDay = day
            endDay = null
            pickType = PickType.RANGE_END
        } else if (day.timeInMillis < startDay!!.timeInMillis) {
            endDay = startDay
            startDay = day
            pickType = PickType.RANGE_START
        } else {
            endDay = day
            pickType = PickType.RANGE_START
        }
        val format = DateFormat.getMediumDateFormat(view.context)
        rangeText.text = startDay!!.let { start ->
            val end = endDay
            if (end == null) format.format(start.calendar.time)
            else format.format(start.calendar.time) + " - " + format.format(end.calendar.time)
        }
    }

    private fun onDone() {
        // Pressing done before any day is tapped leaves the sheet open; with a null listener the
        // sheet is still dismissed.
        val start = startDay ?: return
        val end = endDay
        // Tapping the same day twice stores it as both ends, so equal millis report a single day.
        if (end == null || end.timeInMillis == start.timeInMillis) {
            listener?.onSingleDayPicked(start)
        } else {
            listener?.onRangeDaysPicked(start, end)
        }
        dismiss()
    }

    companion object {
        private const val KEY_CURRENT = "current"
        private const val KEY_MIN = "min"
        private const val KEY_MAX = "max"
        private const val KEY_PICK_TYPE = "pick_type"
        private const val KEY_TYPEFACE = "typeface_path"

        fun newInstance(
            currentDateCalendar: PrimeCalendar,
            minDateCalendar: PrimeCalendar?,
            maxDateCalendar: PrimeCalendar?,
            pickType: PickType,
            typefacePath: String? = null
        ): PrimeDatePickerBottomSheet {
            // Dates are stored as epoch millis; a null typeface path is stored as null and read
            // back as null.
            val args = Bundle()
            args.putLong(KEY_CURRENT, currentDateCalendar.timeInMillis)
            minDateCalendar?.let { args.putLong(KEY_MIN, it.timeInMillis) }
            maxDateCalendar?.let { args.putLong(KEY_MAX, it.timeInMillis) }
            args.putString(KEY_PICK_TYPE, pickType.name)
            args.putString(KEY_TYPEFACE, typefacePath)
            return PrimeDatePickerBottomSheet().apply { arguments = args }
        }
    }
}
