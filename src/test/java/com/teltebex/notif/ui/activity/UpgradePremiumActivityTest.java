/*
 * Opens the premium screen, waits for the billing SKU lists to fill, then checks the one-time
 * product's title, the three subscription rows and the free-user icon. A click on the product row
 * must then leave the gms_advertisement_auth preference false. Both billing singletons are cleared
 * after each test.
 */
package com.teltebex.notif.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltebex.notif.R;
import com.teltebex.notif.data.billing.database.LocalBillingDb;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.billing.repo.BillingRepository;
import app.notif.viewmodel.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class UpgradePremiumActivityTest {

    /** Each test gets a new Application: the singletons must not outlive it. */
    @After
    public void tearDown() throws Exception {
        // The database field is public, while the repository field is private and reset through
        // reflection; if it is renamed, getDeclaredField throws and tearDown fails.
        LocalBillingDb.INSTANCE = null;
        Field instance = BillingRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void showsTheSkusOfTheBillingStandInAndTheFreeState() throws Exception {
        UpgradePremiumActivity activity = Robolectric.buildActivity(UpgradePremiumActivity.class).setup().get();
        // The SKU rows are written on an IO thread; Room hands them to the lists on the main thread.
        for (int i = 0; i < 500 && (activity.inAppAdapter.getItemCount() < 1 || activity.subAppAdapter.getItemCount() < 3); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView inApp = activity.binding.inAppList;
        // Lays the list out so its first child exists for the title lookup and the click below.
        inApp.measure(1000, 1000);
        inApp.layout(0, 0, 1000, 1000);
        assertEquals("noti_easy_premium_forever", ((TextView) inApp.getChildAt(0).findViewById(R.id.sku_title)).getText().toString());
        assertEquals(3, activity.subAppAdapter.getItemCount());
        // getCreatedFromResId gives the resource the drawable came from, so this checks which
        // image was set rather than its pixels.
        assertEquals(R.drawable.ic_free_version, shadowOf(activity.binding.icUserType.getDrawable()).getCreatedFromResId());

        // The stand-in's purchase flow ends as cancelled: still free.
        inApp.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPreferences.getInstance().mSettingsModel.pref.getBoolean("gms_advertisement_auth", false));
    }
}
