/*
 * Maps the rows returned by the query held in AppQueryFactory into App objects, one page at a
 * time. The LimitOffsetDataSource base class wraps that query with LIMIT and OFFSET, counts its
 * rows, and calls convertRows with the cursor for each requested page. The column mapping matches
 * AppDataSource2 line for line, so a schema change has to be made in both.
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

public class AppQueryDataSource extends LimitOffsetDataSource<App> {
    public AppQueryDataSource(AppQueryFactory outerInstance, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // Only the database, query, transaction flag and watched tables reach the base class.
        // AppQueryFactory passes app_table as the single watched table.
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        // Indexes are looked up by name once per page rather than once per row. A missing column
        // raises an exception before any App is built.
        final int cursorPackageName = CursorUtil.getColumnIndexOrThrow(cursor, "package_name");
        final int cursorAppName = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
        final int cursorIsSave = CursorUtil.getColumnIndexOrThrow(cursor, "is_save");
        final int cursorIsShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "is_show_notif");
        final int cursorIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        final int cursorIsChatApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_chat_app");
        final int cursorIsSocialApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_social_app");
        final int cursorIsSystemApp = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_app");
        final int cursorCanShowNotif = CursorUtil.getColumnIndexOrThrow(cursor, "can_show_notif");
        final int cursorRemoved = CursorUtil.getColumnIndexOrThrow(cursor, "removed");
        // moveToNext walks forward from the cursor's current position, so each remaining row
        // produces exactly one App, in cursor order.
        final List<App> apps = new ArrayList<App>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The arguments run app name, package name, then the save, show-notif, system,
            // can-show-notif and chat flags, which is not the lookup order above.
            App app = new App(
                cursor.getString(cursorAppName),
                 cursor.getString(cursorPackageName),
                  cursor.getInt(cursorIsSave) != 0,
                cursor.getInt(cursorIsShowNotif) != 0,
                cursor.getInt(cursorIsSystemApp) != 0,
                cursor.getInt(cursorCanShowNotif) != 0,
                cursor.getInt(cursorIsChatApp) != 0
            );
            // Favorite, social and removed come through setters instead. The != 0 test treats any
            // stored nonzero value as true.
            app.setFavorite(cursor.getInt(cursorIsFavorite) != 0);
            app.setSocialApp(cursor.getInt(cursorIsSocialApp) != 0);
            app.setRemoved(cursor.getInt(cursorRemoved) != 0);
            apps.add(app);
        }
        return apps;
    }
}
