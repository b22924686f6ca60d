/*
 * Supplies the paging library with AppDataSource3 instances that share one held database and one
 * prepared query over app_table.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppSourceFactory extends DataSource.Factory<Integer, App> {

    public final DatabaseHolder db;
    public final RoomSQLiteQuery query;

    public AppSourceFactory(DatabaseHolder databaseHolder, RoomSQLiteQuery roomSQLiteQuery) {
        this.db = databaseHolder;
        this.query = roomSQLiteQuery;
    }

    @Override // androidx.paging.DataSource.Factory
    public DataSource create() {
        // Paging calls this again after each invalidation, and each call builds a fresh source on
        // the same query object, with loads not wrapped in a transaction.
        return new AppDataSource3(this, this.db.roomDatabase, this.query, false, "app_table");
    }
}
