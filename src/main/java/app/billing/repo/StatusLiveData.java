/*
 * Supplies, on each invoke, a Room LiveData that watches the first row of the status table in the
 * billing database.
 */
package app.billing.repo;

import androidx.room.RoomSQLiteQuery;

import app.core.notif.data.billing.dao.SkuDetailsDaoImpl;
import app.core.notif.data.billing.dao.StatusQueryCallable;

import com.teltebex.notif.data.billing.database.LocalBillingDb;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusLiveData extends Lambda<Object> implements Function0<Object> {
    @Override
    public Object invoke() {
        BillingRepository billingRepository = this.cache;
        // The database is opened on first use and stored back on the repository, so later calls
        // reuse the same instance.
        if (billingRepository.localCacheBillingClient == null) {
            billingRepository.localCacheBillingClient = LocalBillingDb.Companion.getDatabase(billingRepository.application);
        }
        SkuDetailsDaoImpl skuDetailsDao = (SkuDetailsDaoImpl) this.cache.localCacheBillingClient.skuDetailsDao();
        if (skuDetailsDao == null) {
            throw null;
        }
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM status LIMIT 1", 0);
        // Watching the "status" table means the invalidation tracker re-runs StatusQueryCallable
        // after each write to that table; false runs the query outside a transaction.
        return skuDetailsDao.database.getInvalidationTracker().createLiveData(new String[]{"status"}, false, new StatusQueryCallable(skuDetailsDao, acquire));
    }

    public StatusLiveData(BillingRepository cache) {
        super(0);
        this.cache = cache;
    }

    public final BillingRepository cache;
}
