/*
 * Turns each page of app rows from a Room query into App objects for the paging library.
 * LimitOffsetDataSource runs the query one page at a time and hands each page's cursor to
 * convertRows. AppSourceFactory creates a new instance whenever paging asks for one.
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

public class AppDataSource3 extends LimitOffsetDataSource<App> {

    /**
     * The factory argument is not kept. LimitOffsetDataSource receives the database, query,
     * transaction flag and table names, and invalidates this source when a listed table changes.
     */
    public AppDataSource3(AppSourceFactory appSourceFactory, RoomDatabase roomDatabase, RoomSQLiteQuery roomSQLiteQuery, boolean inTransaction, String... tables) {
        super(roomDatabase, roomSQLiteQuery, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        // Column positions are resolved once per page, before the row loop. If the query result
        // lacks any named column, the lookup throws rather than reading a wrong field.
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
        ArrayList<App> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String packageName = cursor.getString(columnIndexOrThrow);
            String appName = cursor.getString(columnIndexOrThrow2);
            // Flags are stored as integers and any nonzero value reads as true, so is_save 1 gives
            // true and 0 gives false.
            boolean isSave = cursor.getInt(columnIndexOrThrow3) != 0;
            boolean isShowNotif = cursor.getInt(columnIndexOrThrow4) != 0;
            boolean isChatApp = cursor.getInt(columnIndexOrThrow6) != 0;
            boolean isSystemApp = cursor.getInt(columnIndexOrThrow8) != 0;
            boolean canShowNotif = cursor.getInt(columnIndexOrThrow9) != 0;
            // The constructor takes the app name before the package name and the system flag
            // before can_show_notif, so its argument order differs from the column order above.
            App app = new App(appName, packageName, isSave, isShowNotif, isSystemApp, canShowNotif, isChatApp);
            // The favorite, social and removed flags are not constructor parameters, so they are
            // set on the built object before it is added.
            app.setFavorite(cursor.getInt(columnIndexOrThrow5) != 0);
            app.setSocialApp(cursor.getInt(columnIndexOrThrow7) != 0);
            app.setRemoved(cursor.getInt(columnIndexOrThrow10) != 0);
            arrayList.add(app);
        }
        return arrayList;
    }
}
