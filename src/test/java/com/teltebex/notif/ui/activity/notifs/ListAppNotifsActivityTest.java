/*
 * Exercises the single-app notification list. Rows for two packages are seeded,
 * ListAppNotifsActivity opens for "com.a" only, and ScreenTest.until waits for the paged
 * NotifDetailsAdapter to load. The first test filters through the toolbar's SearchView, then
 * clears the app through the delete-all item and its confirmation dialog, checking that the other
 * package's row survives. The second test flips the advertisement preference and counts the
 * RecyclerView's children to tell whether an ad row was appended after the items.
 */
package com.teltebex.notif.ui.activity.notifs;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static com.teltebex.notif.ui.activity.notifs.ScreenTest.count;
import static com.teltebex.notif.ui.activity.notifs.ScreenTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.database.NotifTrackerDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.manufacture.list.NotifDetailsAdapter;
import app.notif.list.menu.AdUnifiedSimpleViewHolder;
import app.notif.dao.NotifDao;
import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

/** Job 10: one app's notifications, filtered and cleared. */
@RunWith(RobolectricTestRunner.class)
public class ListAppNotifsActivityTest {

    @Test
    public void listsOneAppFiltersAndClearsIt() throws Exception {
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        NotifDao dao = db.notifTrackerDao();
        long now = System.currentTimeMillis();
        // com.b's "pizza too" also matches the later query, so it shows that both the list and the
        // filter stay within com.a.
        for (Notif n : new Notif[] {notif("com.a", "u1", "pizza tonight", now), notif("com.a", "u2", "meeting", now - 1),
                notif("com.b", "u3", "pizza too", now - 2)}) {
            io(() -> dao.insert(n));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListAppNotifsActivity.class)
                .putExtra("extra_b_app", new App("A", "com.a"));
        ListAppNotifsActivity activity = Robolectric.buildActivity(ListAppNotifsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.notifList);
        NotifDetailsAdapter adapter = (NotifDetailsAdapter) list.getAdapter();
        // Two rows means only com.a's rows were loaded.
        until(() -> adapter.getCurrentList() != null && adapter.getCurrentList().size() == 2);

        // shadowMenu returns the search item; its action view is the SearchView.
        SearchView search = (SearchView) shadowMenu(activity).getActionView();
        // The query is set without submitting, so the narrowing below comes from text changes
        // alone.
        search.setQuery("pizza", false);
        until(() -> adapter.getCurrentList().size() == 1);
        // "meeting" drops out, leaving com.a's one pizza row.
        assertEquals("pizza tonight", ((Notif) adapter.getCurrentList().get(0)).getText());

        // The menu item only opens a confirmation dialog; the delete happens on the positive
        // button.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.deleteAll));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends once com.a has no rows; com.b's single row must remain and the screen must
        // be finishing.
        until(() -> count(db, "com.a") == 0);
        assertEquals(1, count(db, "com.b"));
        assertTrue(activity.isFinishing());
    }

    /** Job 22: a free user's list shows an ad row after two items (the stand-in loads no ad); a premium one's none. */
    @Test
    public void showsAdRowsToAFreeUserOnly() throws Exception {
        NotifDao dao = TestDb.fresh(RuntimeEnvironment.getApplication()).notifTrackerDao();
        // Timestamps 2 and 1 give two com.a rows in a fixed order.
        io(() -> dao.insert(notif("com.a", "u1", "one", 2)));
        io(() -> dao.insert(notif("com.a", "u2", "two", 1)));
        for (boolean premium : new boolean[] {false, true}) {
            // commit() writes synchronously, so each new activity starts with that pass's value
            // stored.
            AppPreferences.getInstance().mSettingsModel.pref.edit().putBoolean("gms_advertisement_auth", premium).commit();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListAppNotifsActivity.class)
                    .putExtra("extra_b_app", new App("A", "com.a"));
            RecyclerView list = Robolectric.buildActivity(ListAppNotifsActivity.class, intent).setup().get().findViewById(R.id.notifList);
            until(() -> ((NotifDetailsAdapter) list.getAdapter()).getCurrentList() != null);
            // The extra idle lets the RecyclerView lay out the submitted rows, so getChildCount
            // counts them.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // A free user gets two items plus one ad row (3); a premium user gets the two items
            // only.
            assertEquals(premium ? 2 : 3, list.getChildCount());
            // The ad row, when present, is the last child.
            assertEquals(!premium, list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1)) instanceof AdUnifiedSimpleViewHolder);
        }
    }

    /**
     * Reads the item from the toolbar's own menu by the searchNotif id.
     */
    private static android.view.MenuItem shadowMenu(ListAppNotifsActivity activity) {
        return ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.searchNotif);
    }
}
