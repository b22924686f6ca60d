/*
 * Checks that SearchNotifActivity's conditions stack. Five rows are seeded around a fixed day, and
 * each step adds one condition through the screen's own entry points: text, the app picker result,
 * the day range callback and the link button. After each step, until waits for the adapter's set
 * of texts to equal exactly the expected rows. Because each wait compares the whole set, a
 * condition that failed to narrow, or dropped an extra row, keeps the wait from succeeding. The
 * end checks the number of conditions the view model holds.
 */
package com.teltebex.notif.ui.activity.search;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static com.teltebex.notif.ui.activity.notifs.ScreenTest.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.widget.calendar.prime.PrimeCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manufacture.list.NotifDetailsAdapter;
import app.notif.dao.NotifDao;
import app.notif.dao.TestDb;

/** Job 13: each search condition (text, apps, days, link) narrows the paged result to its rows. */
@RunWith(RobolectricTestRunner.class)
public class SearchNotifActivityTest {

    @Test
    public void eachConditionKeepsOnlyMatchingRows() throws Exception {
        NotifDao dao = TestDb.fresh(RuntimeEnvironment.getApplication()).notifTrackerDao();
        // Noon on 5 March in the default time zone; the other rows are placed relative to it.
        long day = new GregorianCalendar(2024, Calendar.MARCH, 5, 12, 0).getTimeInMillis();
        Notif linked = notif("com.a", "u1", "pizza at http://x.io", day);
        linked.setHasLink(true);
        // "pizza again" is three days earlier, "pizza late" one second later on the same day, and
        // "meeting" never matches the text.
        for (Notif n : new Notif[] {linked, notif("com.a", "u2", "pizza again", day - 86_400_000L * 3),
                notif("com.b", "u3", "pizza elsewhere", day), notif("com.a", "u4", "meeting", day),
                notif("com.a", "u5", "pizza late", day + 1000)}) {
            io(() -> dao.insert(n));
        }
        SearchNotifActivity activity = Robolectric.buildActivity(SearchNotifActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifList);
        NotifDetailsAdapter adapter = (NotifDetailsAdapter) list.getAdapter();

        ((EditText) activity.findViewById(R.id.searchEditText)).setText("pizza ");
        // The trailing space in the query still matches all four pizza rows.
        until(() -> texts(adapter).equals(set("pizza at http://x.io", "pizza again", "pizza elsewhere", "pizza late")));

        ArrayList<String> apps = new ArrayList<>();
        apps.add("com.a");
        // The app picker's result is delivered directly with the "extra_apps" list, so com.b's row
        // drops out.
        activity.onActivityResult(789, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_apps", apps));
        until(() -> texts(adapter).equals(set("pizza at http://x.io", "pizza again", "pizza late")));

        PrimeCalendar start = new PrimeCalendar(new GregorianCalendar(2024, Calendar.MARCH, 4));
        // The range from 4 to 6 March keeps the two rows on the 5th and drops the one on the 2nd.
        activity.onRangeDaysPicked(start, new PrimeCalendar(new GregorianCalendar(2024, Calendar.MARCH, 6)));
        until(() -> texts(adapter).equals(set("pizza at http://x.io", "pizza late")));

        // The link button keeps only rows with hasLink set, which here is just the first row.
        activity.findViewById(R.id.linkBtn).performClick();
        until(() -> texts(adapter).equals(set("pizza at http://x.io")));
        // One condition was added per step: four in all.
        assertEquals(4, activity.getViewModel().conditions.size());
    }

    /**
     * Collecting into a set ignores order. A null list gives an empty set, which is what the waits
     * see before the first load.
     */
    private static Set<String> texts(NotifDetailsAdapter adapter) {
        Set<String> texts = new HashSet<>();
        if (adapter.getCurrentList() != null) {
            for (Object n : adapter.getCurrentList()) {
                texts.add(((Notif) n).getText());
            }
        }
        return texts;
    }

    private static Set<String> set(String... values) {
        return new HashSet<>(java.util.Arrays.asList(values));
    }
}
