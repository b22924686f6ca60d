/*
 * Supplies the paging library with a fresh AppWithNotifsSourceAlt each time one is needed, reusing
 * the DAO's database and the stored query.
 */
package app.notif.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.teltebex.notif.data.pojo.AppWithNotifs;

public class AppWithNotifsSourceAltFactory extends DataSource.Factory<Integer, AppWithNotifs> {
  public final AppDao2 database;
  public final RoomSQLiteQuery query;
  public AppWithNotifsSourceAltFactory(AppDao2 database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public DataSource<Integer, AppWithNotifs> create() {
    // Both tables are watched, so a write to either table invalidates the created source.
    return new AppWithNotifsSourceAlt(this, database.database, query, false, new String[] {"app_table","notif_table"});
  }
}
