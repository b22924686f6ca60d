/*
 * Builds a new AppTableDataSource whenever the paging library requests one. It shares the stored
 * query and the AppDao2's database field, and watches app_table so that data changes produce a
 * fresh source.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppTableFactory extends DataSource.Factory<Integer, App> {
    public final RoomSQLiteQuery query;
    public final AppDao2 database;
    public AppTableFactory(AppDao2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }
    @Override
    public DataSource create() {
        return new AppTableDataSource(this, database.database, query, false, "app_table");
    }
}
