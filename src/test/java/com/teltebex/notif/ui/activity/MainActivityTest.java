/*
 * Exercises the main screen over a fresh Room database. Each test inserts apps and notifications,
 * sets preferences and starts MainActivity on a chosen tab. It then polls with waitFor, idling the
 * main looper, until the background queries have filled the lists. Helpers walk the decor view
 * tree to count or find the app list, and they lay out RecyclerViews by hand because the pager
 * pages are never measured. The tests cover expiry of old rows, the drawer, the display-type
 * switch, the unread-only tab and FAB visibility per tab.
 */
package com.teltebex.notif.ui.activity;

import static app.notif.dao.TestDb.io;
import static app.notif.dao.TestDb.notif;
import static app.notif.dao.TestDb.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;
import com.teltebex.notif.data.Notif;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.ui.activity.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manufacture.list.MainNotifDetailsAdapter;
import app.notif.list.menu.AppWithNotifViewHolder;
import app.notif.ui.tabs.AppWithNotifsFragment;
import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Counts the rows of notif_table with a raw query run through io; try-with-resources closes
     * the cursor even if reading fails.
     */
    private static int rows(NotifTrackerDatabase db) throws Exception {
        return io(() -> {
            try (Cursor cursor = db.query("SELECT COUNT(*) FROM notif_table", null)) {
                // COUNT(*) without GROUP BY yields exactly one row, so moving to the first row and
                // reading column 0 gives the total.
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Sums the item counts of every RecyclerView with id app_list in the tree, searching depth
     * first. If more than one such list is attached, their counts add up. Recursion stops at a
     * matching list, so lists nested inside it are not counted.
     */
    private static int listedApps(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.app_list) {
            return ((RecyclerView) view).getAdapter().getItemCount();
        }
        int sum = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sum += listedApps(((ViewGroup) view).getChildAt(i));
            }
        }
        return sum;
    }

    @Test
    public void tabsListStoredAppsExpiredRowsGoAndTheDrawerOpensScreens() throws Exception {
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        io(() -> db.appDao().insert(new App("Alpha", "com.alpha", true, true, false, true, false)));
        io(() -> db.notifTrackerDao().insert(notif("com.alpha", "u", "fresh", now)));
        // With keep_days_notif set to 7, the 30-day-old row falls past the cutoff while the fresh
        // one stays, so the table should go from 2 rows to 1.
        io(() -> db.notifTrackerDao().insert(notif("com.alpha", "v", "stale", now - 30 * DateUtils.DAY_IN_MILLIS)));
        // commit writes synchronously, so the value is stored before the activity reads it.
        AppPreferences.getInstance().mSettingsModel.pref.edit().putString("keep_days_notif", "7").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_tab_id", R.id.tab_all)).setup().get();
        View root = main.getWindow().getDecorView();
        // Waits for both the deletion of the stale row and a filled list, since they come from
        // separate background work; an exception from the query just means "not yet".
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                return rows(db) == 1 && listedApps(root) > 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, rows(db));
        assertTrue(listedApps(root) > 0);

        // Runs the drawer item's action directly, without opening the drawer.
        main.getBinding().navigationView.getMenu().performIdentifierAction(R.id.menu_settings, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first app_list RecyclerView found depth first, or null when none is attached
     * yet, which callers treat as "not ready".
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.getId() == R.id.app_list) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void displayTypeOneShowsTheTabsNotificationsAndARowClickBroadcasts() throws Exception {
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        io(() -> db.appDao().insert(new App("Alpha", "com.alpha", true, true, false, true, false)));
        io(() -> db.notifTrackerDao().insert(notif("com.alpha", "u", "hello", System.currentTimeMillis())));
        // Display type "1" puts MainNotifDetailsAdapter on the list, which the check below
        // confirms.
        AppPreferences.getInstance().mSettingsModel.pref.edit().putString("display_type", "1").commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_tab_id", R.id.tab_all)).setup().get();
        View root = main.getWindow().getDecorView();
        // A one-element array lets the lambda hand the found row out, because locals captured by a
        // lambda must be effectively final.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rv = list(root);
            if (rv == null || rv.getAdapter().getItemCount() == 0) {
                return false;
            }
            // The pager page is not laid out here: lay the list out to get its first row.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 800);
            // findViewHolderForAdapterPosition returns null until a layout pass has bound position
            // 0, so polling continues until then.
            return (row[0] = rv.findViewHolderForAdapterPosition(0)) != null;
        });
        assertTrue(list(root).getAdapter() instanceof MainNotifDetailsAdapter);
        ((ViewGroup) row[0].itemView).getChildAt(0).performClick(); // the row's rootLayout
        // Takes the first ACTION_CLICK_NOTIF broadcast; get() throws if the click sent none, which
        // fails the test.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "ACTION_CLICK_NOTIF".equals(i.getAction())).findFirst().get();
        assertEquals("com.alpha", sent.getStringExtra("extra_pkg_name"));
    }

    /** The first row of the tab's app list, once it is bound. */
    private static AppWithNotifViewHolder firstRow(MainActivity main, int tabId) throws InterruptedException {
        AppWithNotifViewHolder[] row = new AppWithNotifViewHolder[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Selects the page by tab id, because the pager can keep several
                // AppWithNotifsFragment pages alive; if more than one matches, the last one wins.
                if (fragment instanceof AppWithNotifsFragment && ((AppWithNotifsFragment) fragment).getTabId() == tabId) {
                    RecyclerView rv = ((AppWithNotifsFragment) fragment).binding.recyclerView;
                    rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                    rv.layout(0, 0, 480, 800);
                    row[0] = (AppWithNotifViewHolder) rv.findViewHolderForAdapterPosition(0);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    @Test
    public void anAppRowShowsTheNotificationsItsTabCountsAndItsButtonOpensTheApp() throws Exception {
        NotifTrackerDatabase db = TestDb.fresh(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        io(() -> db.appDao().insert(new App("Alpha", "com.alpha", true, true, false, true, false)));
        Notif seen = notif("com.alpha", "u", "seen before", now - 1000);
        // The row is marked read before insertion, so it is stored as read from the start and the
        // New tab must leave it out.
        seen.setRead(true);
        io(() -> db.notifTrackerDao().insert(seen));
        io(() -> db.notifTrackerDao().insert(notif("com.alpha", "v", "just in", now)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_tab_id", R.id.tab_new)).setup().get();
        AppWithNotifViewHolder row = firstRow(main, R.id.tab_new);
        // The New tab counts unread notifications only.
        assertEquals("title\njust in", row.getBinding().subtitleText.getText().toString().trim());

        // The action button broadcasts ACTION_FORWARD_TO_APP with the row's package name as the
        // extra.
        row.getBinding().actionButton.performClick();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "ACTION_FORWARD_TO_APP".equals(i.getAction())).findFirst().get();
        assertEquals("com.alpha", sent.getStringExtra("extra_pkg_name"));
    }

    @Test
    public void theFabShowsOnlyOnTabsThatShowItAfterAChipOrSwipeChange() throws Exception {
        // Only an empty fresh database is needed here, so the returned database is not kept.
        TestDb.fresh(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extra_tab_id", R.id.tab_new)).setup().get();
        View fab = main.getBinding().fab;
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // The bottom navigation builds its item views after setup, so the tab view is awaited
            // before it is clicked.
            return main.getBinding().bottomNavigation.findViewById(R.id.tab_all) != null;
        });
        main.getBinding().bottomNavigation.findViewById(R.id.tab_all).performClick();
        // Advancing the looper clock by one second lets delayed work queued by the tab change run
        // before the visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, fab.getVisibility());

        // getGroupStatus maps the tab id to its pager position, so this path reaches the tab by
        // swiping rather than through the bottom navigation.
        main.getBinding().viewPager.setCurrentItem(main.getViewModel().getGroupStatus(R.id.tab_new));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fab.getVisibility());
    }
}
