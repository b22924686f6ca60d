/*
 * Robolectric tests that show the date picker sheet in RANGE_START mode on a plain
 * FragmentActivity, pass it days through onSelectedDayChange as its CalendarView would, press the
 * done button and check what the listener received. showSheet builds the sheet and registers a
 * listener that writes into the shared picked array. It then idles the main looper so the fragment
 * transaction started by show runs before a test reads getRootView. JUnit creates a new instance
 * of the test class for each test, so picked starts empty every time.
 */
package com.teltebex.notif.widget.calendar.dateTimePicker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CalendarView;

import androidx.fragment.app.FragmentActivity;

import com.teltebex.notif.R;
import com.teltebex.notif.widget.calendar.dateTimePicker.PickType;
import com.teltebex.notif.widget.calendar.prime.PrimeCalendar;
import com.teltebex.notif.widget.calendar.prime.common.CalendarFactory;
import com.teltebex.notif.widget.calendar.prime.common.CalendarType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrimeDatePickerBottomSheetTest {

    /**
     * Slot 0 receives the single day or the range start and slot 1 the range end; slot 1 stays
     * null when only a single day is reported.
     */
    private final PrimeCalendar[] picked = new PrimeCalendar[2];

    private PrimeDatePickerBottomSheet showSheet() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light);
        FragmentActivity activity = controller.setup().get();
        PrimeDatePickerBottomSheet sheet = PrimeDatePickerBottomSheet.Companion.newInstance(
                CalendarFactory.newInstance(CalendarType.CIVIL), null, null, PickType.RANGE_START, null);
        sheet.setOnDateSetListener(new PrimeDatePickerBottomSheet.OnDayPickedListener() {
            @Override
            public void onSingleDayPicked(PrimeCalendar singleDay) {
                picked[0] = singleDay;
            }

            @Override
            public void onRangeDaysPicked(PrimeCalendar startDay, PrimeCalendar endDay) {
                picked[0] = startDay;
                picked[1] = endDay;
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "PrimeDatePickerBottomSheet");
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void twoDaysPickedInReverseOrderGiveAnOrderedRange() {
        PrimeDatePickerBottomSheet sheet = showSheet();
        CalendarView view = sheet.getRootView().findViewById(R.id.calendarView);
        // The days arrive out of order, 9 and then 2, and the assertions below expect the sheet to
        // report 2 as the start and 9 as the end.
        sheet.onSelectedDayChange(view, 2024, Calendar.MARCH, 9);
        sheet.onSelectedDayChange(view, 2024, Calendar.MARCH, 2);
        sheet.getRootView().findViewById(R.id.btnPickDone).performClick();
        // GregorianCalendar(year, month, day) gives local midnight in the default zone, so the
        // picked calendar must have no time of day for the millis to match.
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 2).getTimeInMillis(), picked[0].getTimeInMillis());
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 9).getTimeInMillis(), picked[1].getTimeInMillis());
    }

    @Test
    public void oneDayPickedGivesASingleDay() {
        PrimeDatePickerBottomSheet sheet = showSheet();
        CalendarView view = sheet.getRootView().findViewById(R.id.calendarView);
        sheet.onSelectedDayChange(view, 2024, Calendar.MAY, 1);
        sheet.getRootView().findViewById(R.id.btnPickDone).performClick();
        assertEquals(new GregorianCalendar(2024, Calendar.MAY, 1).getTimeInMillis(), picked[0].getTimeInMillis());
        assertNull(picked[1]);
    }
}
