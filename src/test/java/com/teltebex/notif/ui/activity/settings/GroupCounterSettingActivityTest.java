/*
 * Tests that the group counter picker returns no more groups than it has slots. Starting from an
 * empty stored selection, all four default groups are tapped in order, and the result set on
 * navigating up holds only the first three ids. A loop idles the main looper until the list has
 * four rows, then a manual layout creates the child views that are tapped.
 */
package com.teltebex.notif.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.dao.TestDb;
import app.notif.viewmodel.AppPreferences;

/** Choosing the summary's group counters (job 16): at most one group per counter slot. */
@RunWith(RobolectricTestRunner.class)
public class GroupCounterSettingActivityTest {

    @Test
    public void tappedGroupsComeBackUpToTheNumberOfSlots() throws Exception {
        TestDb.fresh(RuntimeEnvironment.getApplication());
        // With an empty starting selection, the taps alone decide the result.
        AppPreferences.getInstance().setGroupCounterList(new HashSet<>());
        GroupCounterSettingActivity activity = Robolectric.setupActivity(GroupCounterSettingActivity.class);
        RecyclerView list = activity.findViewById(R.id.group_list);
        // Waits for up to 200 tries of 25 ms without failing; the taps below fail if the rows
        // never appear.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        list.measure(0, 0);
        // The 1600 px height lets all four rows be laid out as children.
        list.layout(0, 0, 480, 1600);
        // The default groups in priority order: new (1), favourite (2), chat (3), all (4).
        for (int row = 0; row < 4; row++) {
            list.getChildAt(row).findViewById(R.id.cardView).performClick();
        }
        // Navigating up is what sets the activity's result.
        activity.onSupportNavigateUp();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The ids come back in tap order, and the fourth tap, on group "4", is not kept.
        assertEquals(Arrays.asList("1", "2", "3"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("extra_selected_group_counter"));
    }
}
