/*
 * Writes the premium status row through SkuDetailsDaoImpl.write.
 */
package app.core.notif.data.billing.dao;

import androidx.room.RoomDatabase;

import app.core.notif.data.billing.PremiumStatus;

public final class EntitlementDao implements PremiumDaoProvider {
    private final RoomDatabase database;

    public EntitlementDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void insert(PremiumStatus status) {
        // INSERT OR REPLACE on the id key: with the default id of 1, each write overwrites the
        // same row.
        SkuDetailsDaoImpl.write(database, "INSERT OR REPLACE INTO status (entitled, id) VALUES (?, ?)", status.entitled, status.id);
    }
}
