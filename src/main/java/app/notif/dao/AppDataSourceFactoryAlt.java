/*
 * Builds a new AppDataSourceAlt on each create() call, passing the dao's database, the stored
 * query, no transaction, and app_table as the table to watch for changes.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppDataSourceFactoryAlt extends DataSource.Factory<Integer, App> {
    public final AppDao2 dao;
    public final RoomSQLiteQuery query;

    public AppDataSourceFactoryAlt(AppDao2 appDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public DataSource<Integer, App> create() {
        return new AppDataSourceAlt(this, this.dao.database, this.query, false, "app_table");
    }
}
