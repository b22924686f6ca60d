/*
 * Loads App rows page by page for the paging library. LimitOffsetDataSource runs the given Room
 * query in LIMIT/OFFSET windows and passes each window's cursor to convertRows, which builds one
 * App per row. The database, query and watched table names come in through the constructor, for
 * example from AppDataSourceFactory.create. A write to a watched table invalidates the source, and
 * paging then asks the factory for a new one.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.App;

import java.util.ArrayList;
import java.util.List;

public class AppDataSource extends LimitOffsetDataSource<App> {

    /**
     * The table names are what the base class watches for invalidation, and inTransaction decides
     * whether its loads run inside a transaction.
     */
    public AppDataSource(DataSource.Factory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(db, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        // Indices are looked up once per page, before the loop. getColumnIndexOrThrow fails if the
        // query does not return a column, so the query must select all ten columns, for example
        // with SELECT *.
        final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        final int _cursorIndexOfIsSave = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        final int _cursorIndexOfIsShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        final int _cursorIndexOfIsChatApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        final int _cursorIndexOfIsSocialApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        final int _cursorIndexOfCanShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");

        // The cursor starts before its first row, so moveToNext visits each row once. An empty
        // page gives an empty list.
        final List<App> _result = new ArrayList<App>(cursor.getCount());
        while(cursor.moveToNext()) {
            final App _item;
            final String _tmpPkgName;
            _tmpPkgName = cursor.getString(_cursorIndexOfPackageName);
            final String _tmpAppName;
            _tmpAppName = cursor.getString(_cursorIndexOfAppName);
            final boolean _tmpIsSave;
            final int _tmp;
            // SQLite has no boolean type, so flags are stored as integers and any nonzero value
            // reads as true: 1 gives true and 0 gives false.
            _tmp = cursor.getInt(_cursorIndexOfIsSave);
            _tmpIsSave = _tmp != 0;
            final boolean _tmpIsShowNotif;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfIsShowNotif);
            _tmpIsShowNotif = _tmp_1 != 0;
            final boolean _tmpIsChatApp;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfIsChatApp);
            _tmpIsChatApp = _tmp_3 != 0;
            final boolean _tmpIsSystemApp;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfIsSystemApp);
            _tmpIsSystemApp = _tmp_4 != 0;
            final boolean _tmpCanShowNotif;
            final int _tmp_5;
            _tmp_5 = cursor.getInt(_cursorIndexOfCanShowNotif);
            _tmpCanShowNotif = _tmp_5 != 0;
            // App's constructor takes the name before the package, the reverse of the read order
            // above. Both are Strings, so swapping them would compile and silently mix up the
            // fields.
            _item = new App(_tmpAppName,_tmpPkgName,_tmpIsSave,_tmpIsShowNotif,_tmpIsSystemApp,_tmpCanShowNotif,_tmpIsChatApp);
            // The favorite, social and removed flags are not constructor parameters, so they are
            // applied with setters after the App is built.
            final boolean _tmp_6;
            final int _tmp_7;
            _tmp_7 = cursor.getInt(_cursorIndexOfIsFavorite);
            _tmp_6 = _tmp_7 != 0;
            _item.setFavorite(_tmp_6);
            final boolean _tmp_8;
            final int _tmp_9;
            _tmp_9 = cursor.getInt(_cursorIndexOfIsSocialApp);
            _tmp_8 = _tmp_9 != 0;
            _item.setSocialApp(_tmp_8);
            final boolean _tmp_10;
            final int _tmp_11;
            _tmp_11 = cursor.getInt(_cursorIndexOfRemoved);
            _tmp_10 = _tmp_11 != 0;
            _item.setRemoved(_tmp_10);
            _result.add(_item);
        }
        return _result;
    }
}
