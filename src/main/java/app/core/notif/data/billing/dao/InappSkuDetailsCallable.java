/*
 * Runs a prepared query on the database of the given SkuDetailsDaoImpl and turns each row into an
 * AugmentedSkuDetails; SubsSkuDetailsCallable reuses it unchanged.
 */
package app.core.notif.data.billing.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.notif.data.billing.AugmentedSkuDetails;

/**
 * Reads the AugmentedSkuDetails rows the query selects.
 */
public class InappSkuDetailsCallable implements Callable<List<AugmentedSkuDetails>> {
    private final SkuDetailsDaoImpl dao;
    private final RoomSQLiteQuery query;

    public InappSkuDetailsCallable(SkuDetailsDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<AugmentedSkuDetails> call() {
        List<AugmentedSkuDetails> rows = new ArrayList<>();
        // Try-with-resources closes the cursor when the loop ends or when a column lookup throws.
        try (Cursor cursor = dao.database.query(query)) {
            while (cursor.moveToNext()) {
                // SQLite stores the boolean as an integer, so any nonzero value reads as true.
                rows.add(new AugmentedSkuDetails(cursor.getInt(cursor.getColumnIndexOrThrow("canPurchase")) != 0,
                        text(cursor, "sku"), text(cursor, "type"), text(cursor, "price"), text(cursor, "title"),
                        text(cursor, "description"), text(cursor, "originalJson")));
            }
        }
        return rows;
    }

    /**
     * Looks the column up by name and throws if the query did not select it.
     */
    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
