/*
 * Converts each page of an app_table query, supplied through AppTableFactory, into App objects.
 * LimitOffsetDataSource applies LIMIT and OFFSET and hands each page's cursor to convertRows.
 * convertRows reads each column into a temporary before building the App. The result equals the
 * mapping in AppDataSource2 and AppQueryDataSource, spelled out one value at a time.
 */
package app.notif.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.teltebex.notif.data.App;

import java.util.ArrayList;
import java.util.List;

public class AppTableDataSource extends LimitOffsetDataSource<App> {
    public AppTableDataSource(AppTableFactory outerInstance, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // LimitOffsetDataSource receives the database, query and transaction flag, and registers
        // an observer on the given tables.
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        // Ten indexes are resolved up front. getColumnIndexOrThrow fails immediately if the query
        // omitted a column.
        final int cursorPackageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int cursorAppNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        final int cursorIsSaveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        final int cursorIsShowNotifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        final int cursorIsFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        final int cursorIsChatAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        final int cursorIsSocialAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        final int cursorIsSystemAppIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        final int cursorCanShowNotifIndex = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        final int cursorRemovedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        // Capacity comes from the page's row count; a page with zero rows returns this empty list.
        final List<App> _result = new ArrayList<App>(cursor.getCount());
        while (cursor.moveToNext()) {
            final String _tmpPackage_name;
            _tmpPackage_name = cursor.getString(cursorPackageNameIndex);
            final String _tmpApp_name;
            _tmpApp_name = cursor.getString(cursorAppNameIndex);
            final boolean _tmpIs_save;
            // The numbered temporaries follow column position, not read order. _tmp_2 (favorite)
            // and _tmp_4 (social) are read only after the App exists.
            final int _tmp = cursor.getInt(cursorIsSaveIndex);
            _tmpIs_save = _tmp != 0;
            final boolean _tmpIs_show_notif;
            final int _tmp_1 = cursor.getInt(cursorIsShowNotifIndex);
            _tmpIs_show_notif = _tmp_1 != 0;
            final boolean _tmpIs_chat_app;
            final int _tmp_3 = cursor.getInt(cursorIsChatAppIndex);
            _tmpIs_chat_app = _tmp_3 != 0;
            final boolean _tmpIs_system_app;
            final int _tmp_5 = cursor.getInt(cursorIsSystemAppIndex);
            _tmpIs_system_app = _tmp_5 != 0;
            final boolean _tmpCan_show_notif;
            final int _tmp_6 = cursor.getInt(cursorCanShowNotifIndex);
            _tmpCan_show_notif = _tmp_6 != 0;
            App _item;
            // Constructor order is name, package, save, show-notif, system, can-show-notif, chat.
            // The two strings, and likewise the five booleans, are interchangeable to the
            // compiler, so keep this order when editing.
            _item = new App(_tmpApp_name, _tmpPackage_name, _tmpIs_save, _tmpIs_show_notif, _tmpIs_system_app, _tmpCan_show_notif, _tmpIs_chat_app);
            // Flags outside the constructor are applied through setters after construction; any
            // nonzero value reads as true.
            final boolean _tmpIs_favorite;
            final int _tmp_2 = cursor.getInt(cursorIsFavoriteIndex);
            _tmpIs_favorite = _tmp_2 != 0;
            _item.setFavorite(_tmpIs_favorite);
            final boolean _tmpIs_social_app;
            final int _tmp_4 = cursor.getInt(cursorIsSocialAppIndex);
            _tmpIs_social_app = _tmp_4 != 0;
            _item.setSocialApp(_tmpIs_social_app);
            final boolean _tmpRemoved;
            final int _tmp_7 = cursor.getInt(cursorRemovedIndex);
            _tmpRemoved = _tmp_7 != 0;
            _item.setRemoved(_tmpRemoved);

            _result.add(_item);
        }
        return _result;
    }
}
