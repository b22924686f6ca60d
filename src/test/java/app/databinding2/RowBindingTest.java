/*
 * Inflates the manufacturer row and the ad row through their generated binding classes under
 * Robolectric. It checks that a bound vendor's message text reaches the name view and that a click
 * on the row root hands the bound vendor to the row's listener. It also checks that the ad
 * layout's headline and advertiser are separate views with their own ids.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.teltebex.notif.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manufacturer.vendor.DeviceManufacture;
import app.manufacturer.vendor.OtherVendor;
import app.ui.listeners.SelectListener;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RowBindingTest {

    // Rows are inflated in the app's MaterialComponents-themed screens.
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    private ManufactureItemBinding inflateRow() {
        // Passing a parent with attachToParent false lets the row take its layout params from a
        // FrameLayout without being added to it.
        return DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_manufacture,
                new FrameLayout(context), false);
    }

    @Test
    public void settingTheVariableShowsItInTheRow() {
        ManufactureItemBinding binding = inflateRow();
        DeviceManufacture vendor = new OtherVendor();

        // Binds the vendor through the id-based setVariable rather than the typed setter;
        // executePendingBindings then applies the binding at once instead of on the next frame, so
        // the text can be read right away.
        binding.setVariable(9, vendor);
        binding.executePendingBindings();

        assertEquals(context.getString(vendor.getMessageResId()),
                binding.manufactureName.getText().toString());
    }

    @Test
    public void aClickOnTheRowReachesItsListener() {
        ManufactureItemBinding binding = inflateRow();
        DeviceManufacture vendor = new OtherVendor();
        // A one-element array lets the lambda record the picked vendor, since a captured local
        // must be effectively final.
        DeviceManufacture[] selected = new DeviceManufacture[1];
        binding.setManufacture(vendor);
        binding.setManufactureItem(new SelectListener(picked -> {
            selected[0] = picked;
            return Unit.INSTANCE;
        }));
        binding.executePendingBindings();

        binding.root.performClick();

        assertSame(vendor, selected[0]);
    }

    @Test
    public void theAdRowHoldsHeadlineAndAdvertiserInTheirOwnViews() {
        AdUnifiedComplexBinding binding = AdUnifiedComplexBinding.inflate(LayoutInflater.from(context),
                new FrameLayout(context), false);

        assertEquals(R.id.ad_headline, binding.headlineText.getId());
        assertEquals(R.id.ad_advertiser, binding.advertiserText.getId());
    }
}
