/*
 * Runs the given query on the database of a SkuDetailsDaoImpl and builds a PremiumStatus from the
 * first row; any later rows are ignored.
 */
package app.core.notif.data.billing.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import app.core.notif.data.billing.PremiumStatus;

/**
 * Reads the first status row, or null when there is none.
 */
public final class StatusQueryCallable implements Callable<PremiumStatus> {
    private final SkuDetailsDaoImpl dao;
    private final RoomSQLiteQuery query;

    public StatusQueryCallable(SkuDetailsDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public PremiumStatus call() {
        try (Cursor cursor = dao.database.query(query)) {
            // An empty result, such as before any status was stored, returns null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            PremiumStatus status = new PremiumStatus(cursor.getInt(cursor.getColumnIndexOrThrow("entitled")) != 0);
            // The constructor leaves id at its default of 1, so the stored id is copied over
            // afterwards.
            status.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            return status;
        }
    }
}
