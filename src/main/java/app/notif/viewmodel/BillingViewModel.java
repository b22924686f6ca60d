/*
 * Exposes billing state to the UI. The constructor takes the shared BillingRepository, initialises
 * it and keeps three LiveData objects from it: the premium status, the in-app product list and the
 * subscription product list. From the values those lists hold at that moment, it sets emptyState
 * once. onCleared cancels the job and ends the repository's billing client connection.
 */
package app.notif.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.notif.data.billing.AugmentedSkuDetails;
import app.core.notif.data.billing.PremiumStatus;
import app.billing.repo.BillingRepository;

import com.teltebex.notif.NotifTrackerApp;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class BillingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();
    /**
     * Read-only view of emptyState that observers subscribe to.
     */
    public final LiveData<Boolean> emptyStateLive = emptyState;
    public final CompletableJob job;
    public final BillingRepository billingManager;
    public boolean initialized;
    public final LiveData<PremiumStatus> summaryLive;
    public final LiveData<List<AugmentedSkuDetails>> notifListLive;
    public final LiveData<List<AugmentedSkuDetails>> counterListLive;

    @SuppressWarnings("unchecked")
    public BillingViewModel(Context context) {
        super();
        boolean isEmpty = true;
        this.job = JobKt.Job(null);
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(this.job));
        // Uses the application instance rather than the context argument, which the constructor
        // never reads.
        this.billingManager = BillingRepository.Companion.getInstance(NotifTrackerApp.getInstance());
        this.initialized = true;
        this.billingManager.initialize();
        // getValue() on each repository field yields a LiveData, and the cast gives it its element
        // type.
        this.summaryLive = (LiveData<PremiumStatus>) this.billingManager.premiumStatusLiveData.getValue();
        this.notifListLive = (LiveData<List<AugmentedSkuDetails>>) this.billingManager.inappSkuDetailsListLiveData.getValue();
        this.counterListLive = (LiveData<List<AugmentedSkuDetails>>) this.billingManager.subsSkuDetailsListLiveData.getValue();

        // Empty only when both lists are missing or empty.
        List<AugmentedSkuDetails> notifList = this.notifListLive.getValue();
        // For example, an empty in-app list with a one-item subscription list gives false, and two
        // null lists give true.
        if (notifList == null || notifList.isEmpty()) {
            List<AugmentedSkuDetails> counterList = this.counterListLive.getValue();
            if (counterList != null && !counterList.isEmpty()) {
                isEmpty = false;
            }
        } else {
            isEmpty = false;
        }
        this.emptyState.setValue(isEmpty);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.job.cancel((CancellationException) null);
        // Ends the billing client's connection to the service.
        this.billingManager.playStoreBillingClient.endConnection();
    }
}
