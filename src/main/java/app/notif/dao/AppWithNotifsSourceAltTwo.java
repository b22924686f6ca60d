/*
 * Turns pages of a Room query into AppWithNotifs items for the paging library. The caller supplies
 * the database, query and watched tables. LimitOffsetDataSource then runs the query one
 * limit/offset window at a time and passes each window's cursor to convertRows. Each row becomes
 * one item holding an App built from ten columns, or a null App when all ten columns are NULL. The
 * table names given to the superclass are the ones Room watches to invalidate the source.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.App;
import com.teltebex.notif.data.pojo.AppWithNotifs;

import java.util.ArrayList;
import java.util.List;

public class AppWithNotifsSourceAltTwo extends LimitOffsetDataSource<AppWithNotifs> {
  /**
   * Passes db, query, inTransaction and tables straight to LimitOffsetDataSource, which runs the
   * query for each page and observes the listed tables.
   */
  public AppWithNotifsSourceAltTwo(AppWithNotifsFactory appWithNotifsSourceFactory, RoomDatabase db,
      RoomSQLiteQuery query, boolean inTransaction, String... tables) {
    super(db, query, inTransaction, tables);
  }

  @Override
  public List<AppWithNotifs> convertRows(Cursor cursor) {
    // Indices are resolved by column name once per page. getColumnIndexOrThrow throws when the
    // query does not select a column, so the query must return all ten names below.
    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
    final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
    final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
    final int _cursorIndexOfIsShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
    final int _cursorIndexOfIsChatApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
    final int _cursorIndexOfSocialApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
    final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
    final int _cursorIndexOfCanShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
    final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
    // Sized to the row count because every row adds exactly one item.
    final List<AppWithNotifs> _result = new ArrayList<AppWithNotifs>(cursor.getCount());
    while(cursor.moveToNext()) {
      final AppWithNotifs _item;
      final App _tmpApp;
      // A row counts as having no app only when all ten columns are NULL. A single non-null column
      // is enough to build an App, and the remaining columns are then read as they are.
      if (! (cursor.isNull(_cursorIndexOfPackageName) && cursor.isNull(_cursorIndexOfAppName) && cursor.isNull(_cursorIndexOfIsSave) && cursor.isNull(_cursorIndexOfIsShowNotif) && cursor.isNull(_cursorIndexOfFavorite) && cursor.isNull(_cursorIndexOfIsChatApp) && cursor.isNull(_cursorIndexOfSocialApp) && cursor.isNull(_cursorIndexOfIsSystemApp) && cursor.isNull(_cursorIndexOfCanShowNotif) && cursor.isNull(_cursorIndexOfRemoved))) {
        final String _tmpPackageName;
        _tmpPackageName = cursor.getString(_cursorIndexOfPackageName);
        final String _tmpAppName;
        _tmpAppName = cursor.getString(_cursorIndexOfAppName);
        final boolean _tmpIsSave;
        final int _tmp;
        // Booleans are stored as integers: 0 reads as false and any other value, such as 1, reads
        // as true.
        _tmp = cursor.getInt(_cursorIndexOfIsSave);
        _tmpIsSave = _tmp != 0;
        final boolean _tmpIsShowNotif;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfIsShowNotif);
        _tmpIsShowNotif = _tmp_1 != 0;
        final boolean _tmpIsChatApp;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfIsChatApp);
        _tmpIsChatApp = _tmp_2 != 0;
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        final boolean _tmpCanShowNotif;
        final int _tmp_4;
        _tmp_4 = cursor.getInt(_cursorIndexOfCanShowNotif);
        _tmpCanShowNotif = _tmp_4 != 0;
        // The constructor takes the name before the package name and only seven of the values.
        // Favorite, social and removed are applied through setters right after it.
        _tmpApp = new App(_tmpAppName,_tmpPackageName,_tmpIsSave,_tmpIsShowNotif,_tmpIsSystemApp,_tmpCanShowNotif,_tmpIsChatApp);
        final boolean _tmpFavorite;
        final int _tmp_5;
        _tmp_5 = cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_5 != 0;
        _tmpApp.setFavorite(_tmpFavorite);
        final boolean _tmpIsSocialApp;
        final int _tmp_6;
        _tmp_6 = cursor.getInt(_cursorIndexOfSocialApp);
        _tmpIsSocialApp = _tmp_6 != 0;
        _tmpApp.setSocialApp(_tmpIsSocialApp);
        final boolean _tmpRemoved;
        final int _tmp_7;
        _tmp_7 = cursor.getInt(_cursorIndexOfRemoved);
        _tmpRemoved = _tmp_7 != 0;
        _tmpApp.setRemoved(_tmpRemoved);
      }  else  {
        _tmpApp = null;
      }
      // An item is added even when its app is null, so the list length always equals the number of
      // rows read.
      _item = new AppWithNotifs();
      _item.setApp(_tmpApp);
      _result.add(_item);
    }
    return _result;
  }
}
