/*
 * Covers the device guide in two ways. The first test finds the vendor list inside the navigation
 * host's primary fragment, lays it out by hand, clicks the first row and checks the help text that
 * then appears. The second test calls ManufacturerFactory directly with several manufacturer
 * strings and checks the vendor class or settings intent picked for each. The main looper is idled
 * after each step because fragment navigation and list binding are posted to it.
 */
package com.teltebex.notif.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manufacturer.ManufacturerFactory;
import app.manufacturer.vendor.OtherVendor;
import app.manufacturer.vendor.XiaomiVendor;

/** The device guide (job 20): the vendor list opens the chosen vendor's help layout. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConfigHelperActivityTest {

    @Test
    public void chosenVendorShowsItsGuide() {
        DeviceConfigHelperActivity activity = Robolectric.setupActivity(DeviceConfigHelperActivity.class);
        // Lets the navigation host attach its start fragment before the list is looked up through
        // the fragment managers.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getPrimaryNavigationFragment().getView();
        // The list gets an explicit size because Robolectric does not lay it out here; without
        // this there are no child rows to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter holds seven vendor rows.
        assertEquals(7, list.getAdapter().getItemCount());
        // The first row is Samsung; its inner layout carries the row's click.
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView guide = activity.findViewById(R.id.tvHelpConfig);
        assertEquals(activity.getString(R.string.help_config_samsung), guide.getText().toString());
    }

    @Test
    public void vendorFollowsTheManufacturerName() {
        Context context = RuntimeEnvironment.getApplication();
        // An upper-case name still selects a specific vendor class, and a maker with no match
        // falls back to OtherVendor.
        assertTrue(ManufacturerFactory.forManufacturer(context, "XIAOMI") instanceof XiaomiVendor);
        assertTrue(ManufacturerFactory.forManufacturer(context, "Google") instanceof OtherVendor);
        assertEquals("com.huawei.systemmanager", ManufacturerFactory.forManufacturer(context, "Huawei")
                .getSettingsIntent().getComponent().getPackageName());
        // A vendor without a settings screen returns a null intent rather than throwing.
        assertNull(ManufacturerFactory.forManufacturer(context, "samsung").getSettingsIntent());
    }
}
