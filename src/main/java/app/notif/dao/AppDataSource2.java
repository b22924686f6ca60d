/*
 * Turns pages of app rows from a Room query into App objects for the paging library.
 * LimitOffsetDataSource runs the query with a LIMIT and OFFSET for each page and passes that
 * page's cursor to convertRows. convertRows resolves the ten column indexes once, then builds one
 * App per row. When the tables named in the constructor change, the source is invalidated so the
 * list reloads.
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

public class AppDataSource2 extends LimitOffsetDataSource<App> {
    public AppDataSource2(AppDao2.AppSourceFactory outerInstance, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // inTransaction decides whether the row count and the page load share one transaction. The
        // base class watches the listed tables for changes.
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        // Each lookup throws if the cursor lacks that column, so any query fed to this source must
        // select all ten names.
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
        // The list is sized to the page's row count. An empty cursor never enters the loop and
        // yields an empty list.
        final List<App> apps = new ArrayList<App>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The name comes before the package, and the five flags follow a different order than
            // the lookups above. Neighbouring arguments share a type, so a swapped argument still
            // compiles but mislabels the data.
            App app = new App(
                cursor.getString(cursorAppName),
                cursor.getString(cursorPackageName),
                cursor.getInt(cursorIsSave) != 0,
                cursor.getInt(cursorIsShowNotif) != 0,
                cursor.getInt(cursorIsSystemApp) != 0,
                cursor.getInt(cursorCanShowNotif) != 0,
                cursor.getInt(cursorIsChatApp) != 0
            );
            // These three flags are not constructor parameters and are set after construction. Any
            // nonzero stored integer, such as 2, counts as true.
            app.setFavorite(cursor.getInt(cursorIsFavorite) != 0);
            app.setSocialApp(cursor.getInt(cursorIsSocialApp) != 0);
            app.setRemoved(cursor.getInt(cursorRemoved) != 0);
            apps.add(app);
        }
        return apps;
    }
}
