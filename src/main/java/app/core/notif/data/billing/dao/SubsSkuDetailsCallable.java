package app.core.notif.data.billing.dao;

import androidx.room.RoomSQLiteQuery;

/**
 * The subscription rows; reads them as InappSkuDetailsCallable does.
 */
public final class SubsSkuDetailsCallable extends InappSkuDetailsCallable {
    public SubsSkuDetailsCallable(SkuDetailsDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
