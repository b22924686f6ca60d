/*
 * Builds a new AppDataSource each time paging asks for one. It pairs the stored query with the
 * RoomDatabase held by the given AppDao2 and watches app_table, so any write there invalidates the
 * current source.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.App;

public class AppDataSourceFactory extends DataSource.Factory<Integer, App> {

    public final AppDao2 database;
    public final RoomSQLiteQuery query;

    public AppDataSourceFactory(AppDao2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, App> create() {
        return new AppDataSource(this, database.db, query, false, "app_table");
    }
}
