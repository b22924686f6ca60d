/*
 * Paging factory that builds a fresh AppDataSource4 over app_table on each create() call, sharing
 * the dao's database and the one query object it was given.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppDataSourceFactory2 extends DataSource.Factory<Integer, App> {
    public final AppDao2 dao;
    public final RoomSQLiteQuery query;

    public AppDataSourceFactory2(AppDao2 appDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public DataSource<Integer, App> create() {
        return new AppDataSource4(this, this.dao.database, this.query, false, "app_table");
    }
}
