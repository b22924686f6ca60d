/*
 * Paging factory that builds AppWithNotifsSourceAltTwo sources from a DAO's database and one
 * stored query.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.pojo.AppWithNotifs;

public class AppWithNotifsFactory extends DataSource.Factory<Integer, AppWithNotifs> {

    public final AppDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AppWithNotifsFactory(AppDaoImpl dao, RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    /**
     * Each call returns a new source over app_table and notif_table, as paging requests one after
     * invalidation.
     */
    @Override public DataSource create() {
        return new AppWithNotifsSourceAltTwo(this, dao.database, query, false, "app_table", "notif_table");
    }
}
