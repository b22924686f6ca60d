/*
 * Exercises the chip navigation bar apart from the app's screens. A plain Activity hosts a
 * BottomChipNavigationBar built in code, and three chips are created, bound and given one shared
 * FunctionClickListener that wraps a ChipClickHandler for the bar. The first test checks the
 * initial-selection fallback, that a click selects one chip, reports its id once and shows its
 * title, and that the other chips are deselected. The second test checks which fields
 * BottomChipMenuItem.copy takes from its arguments.
 */
package com.teltebex.notif.ui.bottomnavigation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.teltebex.notif.ui.bottomnavigation.view.ChipItemView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.chipnav.ChipClickHandler;
import app.ui.chipnav.FunctionClickListener;
import app.ui.chipnav.item.BottomChipMenuItem;

/**
 * Runs with the framework Application, so the app's own Application class is not created.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomChipNavigationBarTest {

    @Test
    public void clickSelectsOneChipAndTellsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomChipNavigationBar bar = new BottomChipNavigationBar(activity, null);
        List<Integer> selected = new ArrayList<>();
        // Records each id passed to the selection listener, in order.
        bar.setOnItemSelectedListener(selected::add);
        FunctionClickListener click = new FunctionClickListener(new ChipClickHandler(bar));
        // The item ids double as the chips' view ids, which the findViewById lookups below rely
        // on.
        for (int id : new int[] {1001, 1002, 1003}) {
            ChipItemView chip = bar.createItemView(0.5f);
            chip.bind(new BottomChipMenuItem(id, "group " + id, android.R.drawable.star_on, true, null,
                    Color.RED, Color.RED, Color.GRAY, Color.BLUE, Color.LTGRAY, Color.DKGRAY));
            chip.setOnClickListener(click);
            bar.addView(chip);
        }
        // An unknown tab id falls back to the first group's chip.
        bar.setInitialSelection(42, 1001);
        assertEquals(1001, bar.getSelectedItemId());

        bar.findViewById(1003).performClick();
        assertEquals(1003, bar.getSelectedItemId());
        // There was exactly one call, for 1003; setting the initial selection did not reach the
        // listener.
        assertEquals(List.of(1003), selected);
        ChipItemView chip = bar.findViewById(1003);
        assertEquals(View.VISIBLE, chip.title.getVisibility());
        assertEquals("group 1003", chip.title.getText().toString());
        // Selecting 1003 cleared the selected state of the fallback chip.
        assertEquals(false, bar.findViewById(1001).isSelected());
    }

    @Test
    public void copyKeepsTheTitleItIsGiven() {
        BottomChipMenuItem item = new BottomChipMenuItem(1, "old", 0, true, null, 1, 2, 3, 4, 5, 6);
        // The expected item shows the title and the last three colours taken from the arguments,
        // while id, enabled flag and the first three colours are kept from the original.
        BottomChipMenuItem copy = BottomChipMenuItem.copy(item, 0, "new", 0, false, null, 0, 0, 0, 7, 8, 9, 0xFD);
        assertEquals("new", copy.title);
        assertEquals(new BottomChipMenuItem(1, "new", 0, true, null, 1, 2, 3, 7, 8, 9), copy);
    }
}
