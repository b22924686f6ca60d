/*
 * Implements SkuDetailsDao with SQL on the AugmentedSkuDetails table. It also holds write, which
 * EntitlementDao and PurchaseDao use too.
 */
package app.core.notif.data.billing.dao;

import androidx.room.RoomDatabase;

import com.android.billingclient.api.SkuDetails;

public final class SkuDetailsDaoImpl implements SkuDetailsDao {
    public final RoomDatabase database;

    public SkuDetailsDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insertOrUpdate(SkuDetails skuDetails) {
        // The sku is bound twice: once for the subquery that reads the stored canPurchase, once
        // for the new row. For a new SKU the subquery returns NULL, so COALESCE gives 1.
        write(database, "INSERT OR REPLACE INTO AugmentedSkuDetails (canPurchase, sku, type, price, title, description, originalJson)"
                        + " VALUES (COALESCE((SELECT canPurchase FROM AugmentedSkuDetails WHERE sku = ?), 1), ?, ?, ?, ?, ?, ?)",
                skuDetails.getSku(), skuDetails.getSku(), skuDetails.getType(), skuDetails.getPrice(),
                skuDetails.getTitle(), skuDetails.getDescription(), skuDetails.getOriginalJson());
    }

    @Override
    public void insert(String sku, boolean canPurchase) {
        // The insert adds a bare row only when the SKU is missing. The update then sets the flag
        // in both cases, so the details of a stored row stay.
        write(database, "INSERT OR IGNORE INTO AugmentedSkuDetails (canPurchase, sku) VALUES (?, ?)", canPurchase, sku);
        write(database, "UPDATE AugmentedSkuDetails SET canPurchase = ? WHERE sku = ?", canPurchase, sku);
    }

    @Override
    public void cancelAll() {
        write(database, "UPDATE AugmentedSkuDetails SET canPurchase = 1");
    }

    /** Runs one statement in a transaction of its own, so Room tells the LiveData observers. */
    static void write(RoomDatabase database, String sql, Object... args) {
        // Running a single statement inside a transaction lets Room notify the observers of the
        // table when it ends.
        database.beginTransaction();
        try {
            database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
