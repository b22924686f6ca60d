/*
 * Creates a new AppWithNotifsDataSource on each create() call over the dao's database and stored
 * query. It names both app_table and notif_table, so a change in either one invalidates the
 * source.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.pojo.AppWithNotifs;

public class AppWithNotifsDataSourceFactory extends DataSource.Factory<Integer, AppWithNotifs> {
    public final AppDao2 dao;
    public final RoomSQLiteQuery query;

    public AppWithNotifsDataSourceFactory(AppDao2 appDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = appDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public DataSource<Integer, AppWithNotifs> create() {
        return new AppWithNotifsDataSource(this, this.dao.database, this.query, false, "app_table", "notif_table");
    }
}
