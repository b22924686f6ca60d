/*
 * Finds apps whose name or package name matches the query with LIKE and whose can_show_notif is 1,
 * and wraps the Room query in an AppDataSourceFactory for paging. With no highlighted packages the
 * rows are sorted by name only. Otherwise the SQL is assembled at runtime so that the IN list gets
 * one placeholder per highlighted package.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;

import app.notif.dao.AppDao;
import app.notif.dao.AppDao2;
import app.notif.dao.AppDataSourceFactory;

import com.teltebex.notif.data.App;

import java.util.List;

public final class PrioritySearch extends AppSearchBase {

  public final AppDao cache4;

  public PrioritySearch(@NonNull AppDao cache) {
    super(cache);
    cache4 = cache;
  }

  @Override public DataSource.Factory<Integer, App> search(String query, List<String> highlight) {
    if (highlight.isEmpty()) {
      AppDao2 dao = (AppDao2) cache4;
      // The search text goes unchanged into both LIKE slots, so any % wildcards must already be in
      // it.
      RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT * from app_table WHERE ((app_name LIKE ?) OR (package_name LIKE ?)) AND can_show_notif = 1 ORDER BY app_name COLLATE NOCASE ASC",
          2);
      roomQuery.bindString(1, query);
      roomQuery.bindString(2, query);
      return new AppDataSourceFactory(dao, roomQuery);
    } else {
      AppDao2 dao = (AppDao2) cache4;
      // Highlighted packages are ordered first, then by app name
      StringBuilder builder = StringUtil.newStringBuilder();
      builder.append("SELECT ");
      builder.append("*");
      builder.append(" from app_table WHERE ((app_name LIKE ");
      builder.append("?");
      builder.append(") OR (package_name LIKE ");
      builder.append("?");
      builder.append(")) AND can_show_notif = 1 ORDER BY CASE WHEN package_name IN (");
      int size = highlight.size();
      StringUtil.appendPlaceholders(builder, size);
      // The argument count is size + 2: with three packages the SQL holds IN (?,?,?) and the query
      // expects five arguments.
      RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(builder.append(") THEN 0 ELSE 1 END,app_name COLLATE NOCASE ASC")
          .toString(), size + 2);
      roomQuery.bindString(1, query);
      roomQuery.bindString(2, query);
      // Package arguments start at index 3 because 1 and 2 hold the search text. A null entry is
      // bound as SQL NULL.
      int index = 3;
      for (String packageName : highlight) {
        if (packageName == null) {
          roomQuery.bindNull(index);
        } else {
          roomQuery.bindString(index, packageName);
        }
        index++;
      }
      return new AppDataSourceFactory(dao, roomQuery);
    }
  }
}
