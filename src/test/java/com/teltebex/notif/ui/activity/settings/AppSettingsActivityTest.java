/*
 * Checks the block list screen against the database. One app is inserted and
 * BlockAppSettingActivity opens; after a row tap and after the unblock-all menu item, the stored
 * App is reloaded through AppDao2 until its showNotif flag flips. await evaluates its condition
 * through TestDb.io and idles the main looper between tries, so database reads stay off the main
 * thread while the screen's work proceeds.
 */
package com.teltebex.notif.ui.activity.settings;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.App;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.AppDao2;
import app.notif.dao.TestDb;

/** The block list screen (job 14): a tapped row blocks the app; the menu unblocks all. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    /**
     * Makes up to 200 tries 25 ms apart, about five seconds. It returns silently when the limit is
     * hit, so each call is followed by an explicit assertion.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !io(condition); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void tappedRowBlocksTheAppAndMenuUnblocksAll() throws Exception {
        AppDao2 appDao = (AppDao2) TestDb.fresh(RuntimeEnvironment.getApplication()).appDao();
        // This is the only app row, so after layout it is child 0.
        io(() -> appDao.insert(new App("Mail", "com.mail", true, true, false, true, false)));
        BlockAppSettingActivity activity = Robolectric.setupActivity(BlockAppSettingActivity.class);
        RecyclerView list = activity.findViewById(R.id.app_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out in a 480×800 frame makes the RecyclerView create its child
        // views; without this, getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row's tap area is the layout inside its card.
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        await(() -> !appDao.findAppByPackage("com.mail").getShowNotif());
        assertFalse(io(() -> appDao.findAppByPackage("com.mail").getShowNotif()));

        // Unblock-all must set the flag back to true.
        shadowOf(activity).clickMenuItem(R.id.unblock_all_menu);
        await(() -> appDao.findAppByPackage("com.mail").getShowNotif());
        assertTrue(io(() -> appDao.findAppByPackage("com.mail").getShowNotif()));
    }
}
