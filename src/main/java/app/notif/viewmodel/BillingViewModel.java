package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.notif.billing.AugmentedSkuDetails;
import app.notif.billing.CachedPurchase;
import app.billing.repo.BillingRepository;

import com.teltebex.notif.NotifTrackerApp;

import java.util.List;

public final class BillingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    public final LiveData<Boolean> emptyStateLive = emptyState;
    public final m.a.s_2 job;
    public final BillingRepository billingManager;
    public boolean initialized;
    public final LiveData<CachedPurchase> summaryLive;
    public final LiveData<List<AugmentedSkuDetails>> notifListLive;
    public final LiveData<List<AugmentedSkuDetails>> counterListLive;

    @SuppressWarnings("unchecked")
    public BillingViewModel(Context context) {
        super();
        // Starts as true and turns false as soon as either list has an item.
        boolean isEmpty = true;
        this.job = h.a.a.a.v0.m.l1.a.c(null, 1, null);
        h.a.a.a.v0.m.l1.a.b(m.a.m0.a.plus(this.job));
        this.billingManager = BillingRepository.Companion.getInstance(NotifTrackerApp.getInstance());
        this.initialized = true;
        this.billingManager.initialize();
        // The three sources are read once here, so emptyState is not recomputed when the lists
        // change later.
        this.summaryLive = (LiveData<CachedPurchase>) this.billingManager.premiumStatusLiveData.getValue();
        this.notifListLive = (LiveData<List<AugmentedSkuDetails>>) this.billingManager.inappSkuDetailsListLiveData.getValue();
        this.counterListLive = (LiveData<List<AugmentedSkuDetails>>) this.billingManager.subsSkuDetailsListLiveData.getValue();

        // Empty only when both lists are missing or empty.
        List<AugmentedSkuDetails> notifList = this.notifListLive.getValue();
        if (notifList == null || notifList.isEmpty()) {
            List<AugmentedSkuDetails> counterList = this.counterListLive.getValue();
            if (counterList != null && !counterList.isEmpty()) {
                isEmpty = false;
            }
        } else {
            isEmpty = false;
        }
        // LiveData.setValue must run on the main thread, so this ViewModel has to be built there.
        this.emptyState.setValue(isEmpty);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        h.a.a.a.v0.m.l1.a.m(this.job, null, 1, null);
        // Ends the billing client's connection to the service.
        k.b.a.a.d client = (k.b.a.a.d) this.billingManager.playStoreBillingClient;
        try {
            client.d_3.a();
            // Updated under the connection's lock so other threads holding that lock see c and b
            // change together.
            if (client.i != null) {
                k.b.a.a.d.a connection = client.i;
                synchronized (connection.a_4) {
                    connection.c = null;
                    connection.b = true;
                }
            }
            // Unbinds only when both i and h are set. Clearing i afterwards stops a second unbind.
            if (client.i != null && client.h != null) {
                k.b.a.c.a.f("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.i);
                client.i = null;
            }
            client.h = null;
            if (client.s != null) {
                client.s.shutdownNow();
                client.s = null;
            }
        } catch (Exception exception) {
            String message = String.valueOf(exception);
            // 48 is the length of the fixed prefix, so a message "boom" gives a capacity of 52.
            int capacity = message.length() + 48;
            k.b.a.c.a.g("BillingClient",
                    new StringBuilder(capacity).append("There was an exception while ending connection: ").append(message)
                    .toString());
            // The exception is logged and not rethrown. The finally block still runs.
            return;
        } finally {
            // Runs on success and on failure, so a_4 ends up as 3 either way.
            client.a_4 = 3;
        }
    }
}
