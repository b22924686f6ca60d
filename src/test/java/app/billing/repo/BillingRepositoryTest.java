/*
 * Tests with Robolectric that a purchase which fails verification leaves the local purchase table
 * empty and the gms_advertisement_auth preference false. tearDown clears the static state the
 * repository leans on (the owned purchases list, LocalBillingDb.INSTANCE and BillingRepository's
 * instance field), so a later test on a new Application does not get objects from an old one.
 */
package app.billing.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.teltebex.notif.data.billing.database.LocalBillingDb;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.notif.viewmodel.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BillingRepositoryTest {

    /** Each test gets a new Application: the singletons must not outlive it. */
    @After
    public void tearDown() throws Exception {
        BillingClient.ownedPurchases.clear();
        LocalBillingDb.INSTANCE = null;
        // The field is reached by reflection with setAccessible, then set to null on the class.
        Field instance = BillingRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void purchaseFailingVerificationGrantsNothing() throws Exception {
        // The test expects this purchase to fail verification.
        Purchase purchase = new Purchase("{\"productId\":\"noti_easy_premium_forever\",\"purchaseToken\":\"t1\",\"purchaseState\":0}",
                "bm90IGEgc2lnbmF0dXJl");
        // A test alone may make the billing stand-in own a purchase.
        BillingClient.ownedPurchases.add(purchase);
        BillingRepository repository = BillingRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        repository.initialize();

        // The loop polls every 10 ms until the coroutine Job completes, with no time limit.
        Job job = repository.processPurchases(Collections.singleton(purchase));
        while (!job.isCompleted()) {
            Thread.sleep(10);
        }
        // Room reads off the main thread.
        assertEquals(0, (int) Executors.newSingleThreadExecutor()
                .submit(() -> repository.localCacheBillingClient.purchaseDao().getPurchases().size()).get());
        // A false default makes this pass both when the flag was never written and when it was
        // written false.
        assertFalse(AppPreferences.Companion.getInstance().mSettingsModel.pref.getBoolean("gms_advertisement_auth", false));
    }
}
