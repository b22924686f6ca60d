/*
 * Maps each page of app_table rows into App objects, with the same columns and conversions as
 * AppDataSource4 but with a direct != 0 test for favorite. AppDataSourceFactoryAlt creates it, and
 * the Room base class pages the query by limit and offset and hands each page's cursor to
 * convertRows.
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

public class AppDataSourceAlt extends LimitOffsetDataSource<App> {
    public AppDataSourceAlt(AppDataSourceFactoryAlt toWrap, RoomDatabase outer, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(outer, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        String packageName;
        String appName;
        boolean canShowNotif;
        // All ten column indexes are resolved before the loop. If the query result lacks one, the
        // lookup throws and no page is returned.
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        ArrayList<App> apps = new ArrayList<App>(cursor.getCount());
        while (cursor.moveToNext()) {
            packageName = cursor.getString(columnIndexOrThrow);
            appName = cursor.getString(columnIndexOrThrow2);
            // Each flag column is read as an int and is true for any nonzero value: 1 and 7 give
            // true, and 0 gives false.
            boolean isSave = cursor.getInt(columnIndexOrThrow3) != 0;
            boolean isShowNotif = cursor.getInt(columnIndexOrThrow4) != 0;
            boolean isChatApp = cursor.getInt(columnIndexOrThrow6) != 0;
            boolean isSystemApp = cursor.getInt(columnIndexOrThrow8) != 0;
            if (cursor.getInt(columnIndexOrThrow9) != 0) {
                canShowNotif = true;
            } else {
                canShowNotif = false;
            }
            // Arguments go name, package, save, show, system, can-show, chat, which is not the
            // column order. The other three flags are set by setters on the built object.
            App notif = new App(appName, packageName, isSave, isShowNotif, isSystemApp, canShowNotif, isChatApp);
            notif.setFavorite(cursor.getInt(columnIndexOrThrow5) != 0);
            notif.setSocialApp(cursor.getInt(columnIndexOrThrow7) != 0);
            notif.setRemoved(cursor.getInt(columnIndexOrThrow10) != 0);
            apps.add(notif);
        }
        return apps;
    }
}
