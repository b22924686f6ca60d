/*
 * Walks the group screens through one scenario on a fresh database. It waits for groups 1 and 2,
 * adds a group through the FAB and the modify page, renames it, swaps its priority with group 1,
 * flips group 2's visibility and deletes the added group through the confirm dialog. Each step is
 * checked against app_group_table reads made through io. await polls those reads while idling the
 * main looper, because writes finish on a background thread and navigation is posted. The db field
 * is set at the start of the test and used by every helper.
 */
package com.teltebex.notif.ui.activity.group;

import static app.notif.dao.TestDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.teltebex.notif.R;
import com.teltebex.notif.data.AppGroup;
import com.teltebex.notif.data.database.NotifTrackerDatabase;
import com.teltebex.notif.ui.fragment.group.GroupActionHandler;
import com.teltebex.notif.ui.fragment.group.GroupListFragment;
import com.teltebex.notif.ui.fragment.group.GroupModifyFragment;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.notif.dao.AppGroupDaoImpl;
import app.notif.dao.TestDb;

/** Manage groups (job 18): add, edit, reorder, hide and delete app_group rows through the screens. */
@RunWith(RobolectricTestRunner.class)
public class ManageGroupActivityTest {

    private NotifTrackerDatabase db;

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds, then idles once more. It
     * returns without error on timeout, so the assertion after each await is what fails.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !io(condition); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppGroup group(int id) throws Exception {
        // Returns null when no row has that id, which the delete check relies on.
        return io(() -> ((AppGroupDaoImpl) db.appGroupDao()).getGroupById(id));
    }

    private int idOf(String name) throws Exception {
        return io(() -> {
            try (Cursor c = db.query("SELECT id FROM app_group_table WHERE group_name = ?", new Object[] {name})) {
                // Yields -1 when no group has that name, so an id is trusted only once it is
                // positive.
                return c.moveToFirst() ? c.getInt(0) : -1;
            }
        });
    }

    /**
     * The visible page is the primary navigation fragment of the host's child manager, so the
     * result changes as the list and modify pages swap.
     */
    private static Fragment page(ManageGroupActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Types the title and presses the FAB; on the modify page that press saves instead of opening
     * a new page.
     */
    private static void save(ManageGroupActivity activity, String title) {
        ((TextInputLayout) activity.findViewById(R.id.tilGroupTitle)).getEditText().setText(title);
        activity.binding.fab.performClick();
    }

    @Test
    public void groupsAreAddedEditedReorderedHiddenAndDeleted() throws Exception {
        db = TestDb.fresh(RuntimeEnvironment.getApplication());
        // Groups 1 and 2 appear in the fresh database without any insert here, so the test waits
        // for them before opening the screen.
        await(() -> group(1) != null && group(2) != null);
        ManageGroupActivity activity = Robolectric.setupActivity(ManageGroupActivity.class);
        GroupListFragment list = (GroupListFragment) page(activity);

        // Add: the FAB opens the modify page; an empty name is refused, a named group is inserted.
        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof GroupModifyFragment);
        save(activity, "");
        // The blank name leaves an error on the field and keeps the modify page open, which is why
        // the next save works on the same page.
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.tilGroupTitle)).getError());
        save(activity, "Work");
        await(() -> idOf("Work") > 0);
        int work = idOf("Work");
        assertTrue(work > 0);
        await(() -> page(activity) instanceof GroupListFragment);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Edit: the row's edit handler opens the group; the new name is written to its row.
        new GroupActionHandler(1, page(activity)).invoke(group(work));
        shadowOf(Looper.getMainLooper()).idle();
        save(activity, "Home");
        await(() -> "Home".equals(group(work).getGroupName()));
        assertEquals("Home", group(work).getGroupName());
        await(() -> page(activity) instanceof GroupListFragment);
        list = (GroupListFragment) page(activity);

        // Reorder: a drag between two rows swaps their stored priorities.
        int first = group(1).getPriority();
        int second = group(work).getPriority();
        list.viewModel.onRangeChanged(1, 0, work, 4);
        await(() -> group(1).getPriority() == second);
        assertEquals(second, group(1).getPriority());
        assertEquals(first, group(work).getPriority());

        // Hide: the visibility handler flips is_visible.
        boolean visible = group(2).isVisible();
        new GroupActionHandler(3, list).invoke(group(2));
        await(() -> group(2).isVisible() != visible);
        assertFalse(group(2).isVisible() == visible);

        // Delete: the confirm dialog's Yes removes the row.
        GroupListFragment.showDeleteConfirmDialog(list, group(work));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // group returns null once the row is gone, so this wait ends when the delete has been
        // written.
        await(() -> group(work) == null);
        assertNull(group(work));
    }
}
