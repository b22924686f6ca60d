/*
 * Finds apps whose name or package name matches the query with LIKE and whose can_show_notif is 1,
 * sorted case-insensitively by name. It ignores the highlighted list.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import app.notif.dao.AppDataSourceFactory;

import com.teltebex.notif.data.App;

import java.util.List;

public final class AllAppSearch extends AppSearchBase {

  public final AppDao cache2;

  public AllAppSearch(@NonNull AppDao cache) {
    super(cache);
    cache2 = cache;
  }

  @Override public DataSource.Factory<Integer, App> search(String query, List<String> highlighted) {
    // The cast needs the AppDao passed in to also be an AppDao2.
    AppDao2 dao = (AppDao2) this.cache2;
    RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * from app_table WHERE ((app_name LIKE ?) OR (package_name LIKE ?)) AND can_show_notif = 1 ORDER BY app_name COLLATE NOCASE ASC",
        2);
    // The query is bound unchanged to both slots, so callers supply any % wildcards.
    roomQuery.bindString(1, query);
    roomQuery.bindString(2, query);
    return new AppDataSourceFactory(dao, roomQuery);
  }
}
