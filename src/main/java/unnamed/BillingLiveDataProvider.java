/*
 * Supplies, on each invoke, a Room LiveData of SKU detail rows from the local billing database.
 * Kind 0 selects rows of type 'inapp' and kind 1 rows of type 'subs'. The LiveData runs its
 * callable against the query and reruns it whenever the AugmentedSkuDetails table is invalidated.
 * Any other kind throws NullPointerException.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.billing.database.LocalBillingDb;

import app.core.notif.data.billing.dao.InappSkuDetailsCallable;
import app.core.notif.data.billing.dao.SkuDetailsDaoImpl;
import app.core.notif.data.billing.dao.SubsSkuDetailsCallable;
import app.billing.repo.BillingRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BillingLiveDataProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object repository;

    @Override
    public final Object invoke() {
        SkuDetailsDaoImpl dao;
        BillingRepository billingRepository;
        String sql;
        RoomSQLiteQuery query;
        switch(this.kind) {
            case 0:
                billingRepository = (BillingRepository)this.repository;
                // The first invoke of either kind opens the database and stores it on the
                // repository; later invokes reuse it.
                if (billingRepository.localCacheBillingClient == null) {
                    billingRepository.localCacheBillingClient = LocalBillingDb.Companion.getDatabase(billingRepository.application);
                }

                dao = (SkuDetailsDaoImpl) billingRepository.localCacheBillingClient.skuDetailsDao();
                sql = "SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'";
                // The type is written into the SQL, so the query is acquired with zero bound
                // arguments.
                query = RoomSQLiteQuery.acquire(sql, 0);
                // false is createLiveData's inTransaction flag, so the callable runs outside a
                // transaction.
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new InappSkuDetailsCallable(dao, query));
            case 1:
                billingRepository = (BillingRepository)this.repository;
                if (billingRepository.localCacheBillingClient == null) {
                    billingRepository.localCacheBillingClient = LocalBillingDb.Companion.getDatabase(billingRepository.application);
                }

                dao = (SkuDetailsDaoImpl) billingRepository.localCacheBillingClient.skuDetailsDao();
                sql = "SELECT * FROM AugmentedSkuDetails WHERE type = 'subs'";
                query = RoomSQLiteQuery.acquire(sql, 0);
                return dao.database.getInvalidationTracker().createLiveData(new String[]{"AugmentedSkuDetails"}, false, new SubsSkuDetailsCallable(dao, query));
            default:
                throw null;
        }
    }

    public BillingLiveDataProvider(int kind, Object repository) {
        super(0);
        this.kind = kind;
        this.repository = repository;
    }
}
