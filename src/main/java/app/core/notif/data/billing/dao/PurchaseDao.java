/*
 * Implements DaoFactory with SQL on purchase_table: reads decode each row through
 * BillingConverters, and each write runs in its own transaction through SkuDetailsDaoImpl.write.
 */
package app.core.notif.data.billing.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import app.core.notif.data.billing.BillingConverters;
import app.core.notif.data.billing.CachedPurchase;

public final class PurchaseDao implements DaoFactory {
    private final RoomDatabase database;

    public PurchaseDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<CachedPurchase> getPurchases() {
        List<CachedPurchase> purchases = new ArrayList<>();
        try (Cursor cursor = database.query(new SimpleSQLiteQuery("SELECT * FROM purchase_table"))) {
            while (cursor.moveToNext()) {
                // The data column holds the JSON and signature text, so one row that fails to
                // parse throws IllegalStateException and ends the whole read.
                purchases.add(new CachedPurchase(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        BillingConverters.toPurchase(cursor.getString(cursor.getColumnIndexOrThrow("data")))));
            }
        }
        return purchases;
    }

    @Override
    public void insert(Purchase... purchases) {
        for (Purchase purchase : purchases) {
            // Each purchase gets its own transaction, and the table assigns the id. An empty
            // argument list writes nothing.
            SkuDetailsDaoImpl.write(database, "INSERT INTO purchase_table (data) VALUES (?)", BillingConverters.toString(purchase));
        }
    }

    @Override
    public void delete(Purchase purchase) {
        // Rows match on the full encoded text, so a row is removed only if both its JSON and its
        // signature are equal.
        SkuDetailsDaoImpl.write(database, "DELETE FROM purchase_table WHERE data = ?", BillingConverters.toString(purchase));
    }

    @Override
    public void deleteAll() {
        SkuDetailsDaoImpl.write(database, "DELETE FROM purchase_table");
    }
}
