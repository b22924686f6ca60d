/*
 * Room database over the AugmentedSkuDetails, CachedPurchase and PremiumStatus entities at schema
 * version 1, using BillingConverters for column types. Callers get the single process-wide
 * instance through getInstance, which delegates to the companion's getDatabase.
 * LocalBillingDb_Impl implements the three abstract DAO accessors.
 */
package com.teltebex.notif.data.billing.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.core.notif.data.billing.AugmentedSkuDetails;
import app.core.notif.data.billing.BillingConverters;
import app.core.notif.data.billing.CachedPurchase;
import app.core.notif.data.billing.PremiumStatus;
import app.core.notif.data.billing.dao.DaoFactory;
import app.core.notif.data.billing.dao.PremiumDaoProvider;
import app.core.notif.data.billing.dao.SkuDetailsDao;

@TypeConverters({BillingConverters.class})
@Database(entities = {AugmentedSkuDetails.class, CachedPurchase.class, PremiumStatus.class}, exportSchema = false, version = 1)
public abstract class LocalBillingDb extends RoomDatabase {
    // volatile so that a thread taking the unlocked path in getDatabase sees a fully built
    // database once the reference is non-null.
    public static volatile LocalBillingDb INSTANCE;
    public static final Companion Companion = new Companion(null);

    /** The static form the callers use. */
    public static LocalBillingDb getInstance(Context context) {
        return Companion.getDatabase(context);
    }

    public abstract DaoFactory purchaseDao();

    public abstract SkuDetailsDao skuDetailsDao();

    public abstract PremiumDaoProvider statusDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Checks INSTANCE without locking, then again inside synchronized(this), so concurrent
         * first callers build only one database. The application context is used so that a passed
         * Activity is not retained. fallbackToDestructiveMigration makes Room drop and recreate
         * the tables, rather than fail, when the stored schema version differs. A null context
         * throws.
         */
        public final LocalBillingDb getDatabase(Context context) {
            if (context != null) {
                LocalBillingDb localBillingDb = LocalBillingDb.INSTANCE;
                if (localBillingDb == null) {
                    synchronized (this) {
                        localBillingDb = LocalBillingDb.INSTANCE;
                        if (localBillingDb == null) {
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "context.applicationContext");
                            RoomDatabase build = Room.databaseBuilder(applicationContext, LocalBillingDb.class, "purchase_db").fallbackToDestructiveMigration().build();
                            Intrinsics.checkExpressionValueIsNotNull(build, "Room.databaseBuilder(app\u2026                 .build()");
                            localBillingDb = (LocalBillingDb) build;
                            LocalBillingDb.INSTANCE = localBillingDb;
                        }
                    }
                }
                return localBillingDb;
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
