/*
 * Concrete Room implementation of LocalBillingDb for the tables AugmentedSkuDetails,
 * purchase_table and status. Room calls createOpenHelper when the database is built. Its delegate
 * creates the tables on first open, drops them on destructive migration, and on each open checks
 * the live schema against the expected column layouts. createInvalidationTracker names the tables
 * whose writes are observed, and each DAO getter lazily creates and caches one DAO bound to this
 * database.
 */
package com.teltebex.notif.data.billing.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import app.core.notif.data.billing.dao.DaoFactory;
import app.core.notif.data.billing.dao.EntitlementDao;
import app.core.notif.data.billing.dao.PremiumDaoProvider;
import app.core.notif.data.billing.dao.PurchaseDao;
import app.core.notif.data.billing.dao.SkuDetailsDao;
import app.core.notif.data.billing.dao.SkuDetailsDaoImpl;

public final class LocalBillingDb_Impl extends LocalBillingDb {
    /**
     * Cached DAOs, volatile so that the unlocked first check in each getter sees a fully
     * constructed object.
     */
    public volatile SkuDetailsDao skuDetailsDao;
    public volatile PremiumDaoProvider statusDao;
    public volatile DaoFactory purchaseDao;

    /**
     * Double-checked locking on this: the common path returns the cached DAO without locking, and
     * the second check inside the lock stops two racing threads from creating separate
     * SkuDetailsDaoImpl instances.
     */
    @Override // com.teltebex.notif.data.billing.database.LocalBillingDb
    public SkuDetailsDao skuDetailsDao() {
        SkuDetailsDao skuDetailsDaoImpl;
        if (this.skuDetailsDao != null) {
            return this.skuDetailsDao;
        }
        synchronized (this) {
            if (this.skuDetailsDao != null) {
                skuDetailsDaoImpl = this.skuDetailsDao;
            } else {
                this.skuDetailsDao = new SkuDetailsDaoImpl(this);
                skuDetailsDaoImpl = this.skuDetailsDao;
            }
        }
        return skuDetailsDaoImpl;
    }

    /**
     * Same pattern, but note that it caches an EntitlementDao, while purchaseDao caches a
     * PurchaseDao.
     */
    @Override // com.teltebex.notif.data.billing.database.LocalBillingDb
    public PremiumDaoProvider statusDao() {
        PremiumDaoProvider purchaseDao2;
        if (this.statusDao != null) {
            return this.statusDao;
        }
        synchronized (this) {
            if (this.statusDao != null) {
                purchaseDao2 = this.statusDao;
            } else {
                this.statusDao = new EntitlementDao(this);
                purchaseDao2 = this.statusDao;
            }
        }
        return purchaseDao2;
    }

    /**
     * Same lazy pattern, caching a PurchaseDao.
     */
    @Override // com.teltebex.notif.data.billing.database.LocalBillingDb
    public DaoFactory purchaseDao() {
        DaoFactory entitlementDao;
        if (this.purchaseDao != null) {
            return this.purchaseDao;
        }
        synchronized (this) {
            if (this.purchaseDao != null) {
                entitlementDao = this.purchaseDao;
            } else {
                this.purchaseDao = new PurchaseDao(this);
                entitlementDao = this.purchaseDao;
            }
        }
        return entitlementDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Room forbids this call on the main thread. The three deletes run in one transaction, so
        // either all tables are emptied or none are.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `AugmentedSkuDetails`");
            writableDatabase.execSQL("DELETE FROM `purchase_table`");
            writableDatabase.execSQL("DELETE FROM `status`");
            super.setTransactionSuccessful();
        } finally {
            // After the transaction ends, a full WAL checkpoint is forced, and VACUUM reclaims
            // file space only when no outer transaction is still open, since SQLite cannot VACUUM
            // inside one.
            super.endTransaction();
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the varargs list every table
        // whose writes notify observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "AugmentedSkuDetails", "purchase_table", "status");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 must match the @Database version. The two trailing strings are the
        // identity hash and the legacy hash, which Room compares on open with the value stored in
        // room_master_table to detect a schema that changed without a version bump.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS lets these run against a file that already holds the tables. sku
                // and status.id are primary keys, while purchase_table ids are assigned by
                // AUTOINCREMENT.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`canPurchase` INTEGER NOT NULL, `sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `data` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `status` (`entitled` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the same identity hash that is passed to RoomOpenHelper, so later
                // opens can compare the two.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d252b36d5d2fb9c3d3c1bbac4234e79')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Reached on destructive migration. After the drops, each registered callback gets
                // onDestructiveMigration, and Room then calls createAllTables again.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `purchase_table`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `status`");
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Called only when the database file is first created; it forwards the event to
                // each registered callback.
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase and the invalidation tracker are set before callbacks run, so a
                // callback that queries through this database finds them ready.
                LocalBillingDb_Impl.this.mDatabase = supportSQLiteDatabase;
                LocalBillingDb_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LocalBillingDb_Impl.this.mCallbacks != null) {
                    int size = LocalBillingDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        LocalBillingDb_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any full-text-search sync triggers before a migration; onPostMigrate
                // below does nothing afterward.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each Column gives the name, SQL type, not-null flag, primary-key position (0 for
                // none) and default value; for example, sku is TEXT, not null and the first key
                // column. Tables are checked in order, and the first mismatch returns a failure
                // printing the expected and found layouts, which makes Room refuse to open the
                // database.
                HashMap hashMap = new HashMap(7);
                hashMap.put("canPurchase", new TableInfo.Column("canPurchase", "INTEGER", true, 0, null, 1));
                hashMap.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("AugmentedSkuDetails", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "AugmentedSkuDetails");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "AugmentedSkuDetails(com.teltebex.notif.data.billing.AugmentedSkuDetails).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
                // The empty sets mean no foreign keys and no indices are expected, so only the
                // columns take part in the comparison.
                TableInfo tableInfo2 = new TableInfo("purchase_table", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "purchase_table");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "purchase_table(com.teltebex.notif.data.billing.CachedPurchase).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("entitled", new TableInfo.Column("entitled", "INTEGER", true, 0, null, 1));
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                TableInfo tableInfo3 = new TableInfo("status", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "status");
                // A success result is returned only when all three tables match.
                if (tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "status(com.teltebex.notif.data.billing.PremiumStatus).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
            }
        }, "2d252b36d5d2fb9c3d3c1bbac4234e79", "e55b68f640f2a7621e86d7719e4483dd")).build();
        return configuration.sqliteOpenHelperFactory.create(build);
    }
}
