/*
 * Creates a new AppQueryDataSource on each request from the paging library. Each one reuses the
 * stored query and the RoomDatabase taken from the given AppDao2's database field, and watches
 * app_table.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppQueryFactory extends DataSource.Factory<Integer, App> {
    public final RoomSQLiteQuery query;
    public final AppDao2 database;
    public AppQueryFactory(AppDao2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new AppQueryDataSource(this, database.database, query, false, "app_table");
    }
}
