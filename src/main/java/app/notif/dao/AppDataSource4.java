/*
 * Turns each page of app_table rows into App objects for the Paging library. AppDataSourceFactory2
 * creates it with the dao's database and query. The Room base class runs that query by limit and
 * offset, passes each page's cursor to convertRows, and watches app_table for changes.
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

public class AppDataSource4 extends LimitOffsetDataSource<App> {
    public AppDataSource4(AppDataSourceFactory2 toWrap, RoomDatabase outer, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(outer, query, inTransaction, tables);
    }

    @Override
    public List<App> convertRows(Cursor cursor) {
        String packageName;
        String appName;
        boolean canShowNotif;
        // Column positions are looked up once per page, not once per row. If the query result
        // lacks any of these ten columns, the lookup throws before any row is read.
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
            packageName = cursor.getString(columnIndexOrThrow);
            appName = cursor.getString(columnIndexOrThrow2);
            // isFavorite starts true and is cleared only when is_favorite reads 0. Any nonzero
            // value, such as 2, therefore counts as favorite, the same rule as the != 0 tests on
            // the other flags.
            boolean isFavorite = true;
            boolean isSave = cursor.getInt(columnIndexOrThrow3) != 0;
            boolean isShowNotif = cursor.getInt(columnIndexOrThrow4) != 0;
            boolean isChatApp = cursor.getInt(columnIndexOrThrow6) != 0;
            boolean isSystemApp = cursor.getInt(columnIndexOrThrow8) != 0;
            if (cursor.getInt(columnIndexOrThrow9) != 0) {
                canShowNotif = true;
            } else {
                canShowNotif = false;
            }
            // The constructor takes the name before the package, and system-app before can-show
            // and chat-app, which differs from the column order. Favorite, social and removed are
            // set through setters after construction.
            App app = new App(appName, packageName, isSave, isShowNotif, isSystemApp, canShowNotif, isChatApp);
            if (cursor.getInt(columnIndexOrThrow5) == 0) {
                isFavorite = false;
            }
            app.setFavorite(isFavorite);
            app.setSocialApp(cursor.getInt(columnIndexOrThrow7) != 0);
            app.setRemoved(cursor.getInt(columnIndexOrThrow10) != 0);
            arrayList.add(app);
        }
        return arrayList;
    }
}
